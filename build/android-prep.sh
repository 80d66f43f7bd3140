#!/usr/bin/env bash
# Prepares the Android parts of the Maven build: unpacks the AARs into target/classes, links the app's
# and the libraries' res with aapt2 into target/resources.ap_ (read by Robolectric), writes R for the
# app, the uikit and each library, and stages src/main/java less the files in build/excluded.txt.
set -euo pipefail
BASE=$1; TARGET=$2
FILES=$TARGET/aar-files; AARS=$TARGET/aars; FLAT=$TARGET/aar-res; GEN=$TARGET/generated-sources/r
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$AARS" "$FLAT" "$GEN" "$TARGET/rtxt" "$TARGET/included-java"
mkdir -p "$AARS" "$FLAT" "$GEN" "$TARGET/rtxt" "$TARGET/classes" "$TARGET/test-classes"

# Sources: everything but the files that do not compile yet
cp -r "$BASE/src/main/java" "$TARGET/included-java"
left=0
while read -r path reason; do
  case "$path" in ''|'#'*) continue ;; esac
  rm -f "$TARGET/included-java/$path"; left=$((left + 1))
done < "$BASE/build/excluded.txt"
echo "android-prep: $left files of src/main/java left out of the build (build/excluded.txt)"

LINK=(); declare -A LIBR=()
for f in "$FILES"/main/*.aar "$FILES"/test/*.aar; do
  [ -f "$f" ] || continue
  scope=$(basename "$(dirname "$f")"); name=$(basename "$f" .aar); d=$AARS/$name
  unzip -q -o "$f" -d "$d"
  if [ "$scope" = test ]; then cls=$TARGET/test-classes; else cls=$TARGET/classes; fi
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$cls"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$cls"; done
  [ "$scope" = test ] && continue
  [ -d "$d/assets" ] && ASSETS+=(-A "$d/assets")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && LIBR[$pkg]+="$d/R.txt "
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$FLAT/$name.zip"; LINK+=(-R "$FLAT/$name.zip")
  fi
done
aapt2 compile --dir "$BASE/src/main/res" -o "$FLAT/app.zip"
aapt2 link -o "$TARGET/resources.ap_" -I "$FRAMEWORK" --manifest "$MANIFEST" --auto-add-overlay \
  --stable-ids "$BASE/build/stable-ids.txt" "${ASSETS[@]}" "${LINK[@]}" -R "$FLAT/app.zip" \
  --java "$GEN" --extra-packages com.beldetro.pro.uikit --output-text-symbols "$TARGET/rtxt/R.txt"
for pkg in "${!LIBR[@]}"; do                       # a small R per library, with the app's final ids
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" -f "$BASE/build/rgen.awk" "$TARGET/rtxt/R.txt" ${LIBR[$pkg]} > "$GEN/${pkg//.//}/R.java"
done
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
mkdir -p "$TARGET/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$TARGET/resources.ap_" "$MANIFEST" "$APP_PKG" > "$TARGET/test-classes/com/android/tools/test_config.properties"
