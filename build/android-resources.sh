#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path, links the
# app's resources with theirs through aapt, and compiles the app's R with the ids pinned in
# src/main/res/values/public.xml.
set -euo pipefail
FRAMEWORK_RES="$1"
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

read_list() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
main_aars=$(read_list "$T/aars-main.txt")
test_aars=$(read_list "$T/aars-test.txt")

res_args=()
packages=()
unpack() { # aar, classes dir, link resources?
  local aar="$1" out="$2" link="$3" dir
  dir="$T/aars/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  if [ "$link" = yes ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 does not know some newer resource syntax.
    find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g'
    find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
for aar in $main_aars; do unpack "$aar" "$T/classes" yes; done
for aar in $test_aars; do
  grep -qxF "$aar" <<< "$main_aars" || unpack "$aar" "$T/test-classes" no
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$FRAMEWORK_RES" --extra-packages "$extra" -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" 2>&1 | { grep -vE 'overlay|iCCP|^\s*$|Adding|libpng' || true; }

# The compiler keeps the given R.java (same path) out, so the app's own R is compiled here.
app_r="$T/generated-sources/r/com/belnerio/holyquranlite/R.java"
javac -nowarn -d "$T/classes" "$app_r"
rm "$app_r"
