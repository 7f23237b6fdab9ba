// Part of the stand-in for the community backend (http://backend.example/api/v1/), which cannot be
// reached from here. Stands in for the backend's image host as well: draws each image from the
// data that names it.
package backend;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Draws PNG images: a quote card with the quote's text, a plain background in its tint, a
 * greeting message as light text on a transparent image (the app lays it over a background), a
 * zikar card and a user's initial. Thumbnails are the same image at a fifth of the size.
 */
final class Images {

    private Images() {
    }

    static byte[] png(Map<String, Object> info, boolean thumb) throws IOException {
        String kind = (String) info.get("kind");
        String text = (String) info.get("text");
        Color color = Color.decode(info.get("color") != null ? (String) info.get("color") : "#607D8B");
        int width;
        int height;
        switch (kind) {
            case "quote":
                width = 600;
                height = 900;
                break;
            case "user":
                width = 96;
                height = 96;
                break;
            case "message":
                width = 800;
                height = 400;
                break;
            default:
                width = 720;
                height = 1280;
        }
        if (kind.equals("zikar")) {
            height = 360;
        }
        if (thumb) {
            width /= 5;
            height /= 5;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (!kind.equals("message")) {
            g.setPaint(new GradientPaint(0, 0, color, 0, height, color.darker().darker()));
            g.fillRect(0, 0, width, height);
        }
        if (text != null && !text.isEmpty()) {
            String shown = kind.equals("user") ? text.substring(0, 1).toUpperCase() : text;
            drawText(g, shown, width, height, kind.equals("user") ? height / 2 : Math.max(8, width / 16));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * White text, wrapped to the width and centred. A machine without fonts gets the image
     * without its text.
     */
    private static void drawText(Graphics2D g, String text, int width, int height, int fontSize) {
        try {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, fontSize));
            g.setColor(Color.WHITE);
            FontMetrics metrics = g.getFontMetrics();
            int margin = width / 10;
            List<String> lines = new ArrayList<>();
            StringBuilder line = new StringBuilder();
            for (String word : text.split("\\s+")) {
                String next = line.length() == 0 ? word : line + " " + word;
                if (metrics.stringWidth(next) > width - 2 * margin && line.length() > 0) {
                    lines.add(line.toString());
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(next);
                }
            }
            lines.add(line.toString());
            int lineHeight = metrics.getHeight();
            int y = (height - lines.size() * lineHeight) / 2 + metrics.getAscent();
            for (String l : lines) {
                g.drawString(l, (width - metrics.stringWidth(l)) / 2, y);
                y += lineHeight;
            }
        } catch (Throwable noFonts) {
            // headless machine without fonts: keep the plain image
        }
    }
}
