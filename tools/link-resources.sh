#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path and links their
# resources with the app's into one resource APK (Debian's aapt2 against framework-res.apk).
# Writes R classes for the library packages and Robolectric's test_config.properties.
#   tools/link-resources.sh <build dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
base=$(pwd)
aar=$target/aar
flat=$target/flat
gen=$target/generated-sources/r
rm -rf "$aar" "$flat" "$gen"
mkdir -p "$aar" "$flat" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

unpack() { # aar, classes dir
  local name dir jar
  name=$(basename "$1" .aar)
  dir=$aar/$name
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  # material's values-v31 names colours that API 29's framework lacks
  rm -rf "$dir"/res/*-v3?
}

links=()
packages=""
for file in "$target"/aars/*.aar; do
  unpack "$file" "$target/classes"
  dir=$aar/$(basename "$file" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$flat/$(basename "$dir").zip"
    links+=(-R "$flat/$(basename "$dir").zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done
for file in "$target"/test-aars/*.aar; do
  [ -f "$file" ] && unpack "$file" "$target/test-classes"
done

aapt2 compile --dir src/main/res -o "$flat/app.zip"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link --auto-add-overlay -I "$framework" --manifest src/main/AndroidManifest.xml \
  "${links[@]}" -R "$flat/app.zip" "${assets[@]}" \
  --java "$gen" --extra-packages "${packages#:}" -o "$target/resources.ap_"
# The committed R.java is the app's R; public.xml keeps its values.
rm -f "$gen/com/pellenex/ullu/tvflix/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.pellenex.ullu.tvflix
EOF
