#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has copied the AARs
# to target/aar/main (compile+runtime scope) and target/aar/test (test-only, e.g. androidx.test:monitor).
#  - unzips each AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs: target/test-classes),
#    because Maven leaves AARs off the class path;
#  - compiles src/main/res together with every AAR's res/ with aapt v1 against the API 29 framework-res.apk:
#    R.java with final ids for the app and for each library package (--extra-packages), and
#    target/aapt/resources.ap_ (binary resources + manifest) for Robolectric.
set -euo pipefail
BUILD=${1:?build directory}
FRAMEWORK=${2:-/usr/share/android-framework-res/framework-res.apk}
MIN_SDK=${3:-21}
TARGET_SDK=${4:-29}
AAPT=${AAPT:-aapt}
GEN=$BUILD/generated-sources/aapt
OUT=$BUILD/aapt

rm -rf "$GEN" "$OUT"
mkdir -p "$GEN" "$OUT/aar" "$BUILD/classes" "$BUILD/test-classes"

# (unzip exits 11 when a listed entry is absent: that is fine)
extract_classes() { # unpacked-aar-dir dest-dir
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]; fi
  done
}

res_args=()
pkgs=()
for file in "$BUILD"/aar/main/*.aar; do
  [ -f "$file" ] || continue
  aar=$OUT/aar/$(basename "$file" .aar)
  unzip -qo "$file" -d "$aar" AndroidManifest.xml R.txt classes.jar 'libs/*' 'res/*' 'assets/*' 2>/dev/null || [ $? -eq 11 ]
  extract_classes "$aar" "$BUILD/classes"
  if [ -d "$aar/res" ]; then
    # aapt v1 does not know the <id name="x"/> shorthand that newer AARs use; and API 29 has no
    # android:lStar (androidx.core >= 1.7): make it a library attr whose R field keeps the same name
    find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar" */>#<attr name="android_lStar" format="float"/>#g' {} +
    res_args+=(-S "$aar/res")
  fi
  # a library with resources (non-empty R.txt) reads <its package>.R at run time
  if [ -d "$aar/res" ] || [ -s "$aar/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
for file in "$BUILD"/aar/test/*.aar; do
  [ -f "$file" ] || continue
  aar=$OUT/aar/$(basename "$file" .aar)
  unzip -qo "$file" -d "$aar" classes.jar 'libs/*' 2>/dev/null || [ $? -eq 11 ]
  extract_classes "$aar" "$BUILD/test-classes"
done

# the "merged" manifest: src/main/AndroidManifest.xml plus <uses-sdk> (Robolectric reads targetSdk from it)
MANIFEST=$OUT/AndroidManifest.xml
if grep -q '<uses-sdk' src/main/AndroidManifest.xml; then
  cp src/main/AndroidManifest.xml "$MANIFEST"
else
  awk -v u="<uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\" />" \
    '!done && /<application/ { print "    " u; done = 1 } { print }' src/main/AndroidManifest.xml > "$MANIFEST"
fi

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
opts=()
if [ -n "$extra" ]; then opts+=(--extra-packages "$extra"); fi
if [ -d src/main/assets ]; then opts+=(-A src/main/assets); fi

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S src/main/res "${res_args[@]}" \
  "${opts[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
echo "aapt.sh: $(ls "$BUILD"/aar/main | wc -l) AARs, R.java for the app and: $extra"
