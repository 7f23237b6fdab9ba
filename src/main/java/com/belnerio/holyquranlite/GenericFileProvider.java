/*
 * Subclasses FileProvider without adding members, so it behaves exactly as FileProvider under its
 * own name.
 */
package com.belnerio.holyquranlite;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
