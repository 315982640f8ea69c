#!/usr/bin/env bash
# Unpacks the AARs that the pom copied into target/aar, puts their classes into target/classes, and makes
# R.java and the resource table with Debian's aapt (v1). Robolectric reads the table through test_config.properties.
set -euo pipefail
base=$1 target=$2 classes=$3 testclasses=$4
aars=$target/aar gen=$target/generated-sources/r
mkdir -p "$classes" "$testclasses/com/android/tools" "$gen"
res_args=() packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar) dir=$aars/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'; done
    # aapt v1 knows ids only as <item type="id">, not the short <id> tag of newer AARs
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    touch "$dir"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != com.stripe.cots ] && packages+=("$pkg")
done
packages+=(com.stripe.android.stripecardscan)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.ap_"
{
  echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$target/resources.ap_"
  echo "android_custom_package=nudge.payment"
} > "$testclasses/com/android/tools/test_config.properties"
