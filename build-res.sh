#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in target/aar
# (classes into target/classes, res/ kept per AAR), then links the app's and the libraries'
# resources with Debian's aapt into target/umlink.ap_ and R.java, and tells Robolectric where
# they are.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar
res=(-S src/main/res)
pkgs=()
for aar in $T/aar/*.aar; do
  [ -e "$aar" ] || continue
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -q -o "$aar" -d "$dir" && rm "$aar"
done
for dir in $T/aar/*/; do
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -e "$jar" ] && unzip -q -o "$jar" -d $T/classes
  done
  [ -n "$(ls -A "$dir"res 2>/dev/null)" ] && res+=(-S "${dir}res")
  if [ -s "$dir"R.txt ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"AndroidManifest.xml | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK "${res[@]}" ${extra:+--extra-packages "$extra"} \
  -J $T/generated-sources/r -F $T/umlink.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/umlink.ap_
android_custom_package=com.almetia.umlink
EOF
