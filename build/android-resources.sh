#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AAR libraries onto the class paths, compiles the
# app's and the libraries' resources with Debian's aapt into target/resources.ap_, generates the
# libraries' R classes, checks that aapt kept the ids of the committed mz.cleanmind.com.R, and
# tells Robolectric where the resources and the manifest are.
set -euo pipefail
T=target
FRAMEWORK=$(dpkg -L android-framework-res | grep 'framework-res\.apk$' | head -n 1)
rm -rf "$T/aar-unpacked" "$T/generated-sources/r"
mkdir -p "$T/aar-unpacked" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

res_args=()
packages=()
unpack() { # $1: folder of .aar files, $2: class folder, $3: "res" to compile its resources
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$3" = none ] && [ -e "$T/aars/main/$(basename "$aar")" ] && continue
    dir="$T/aar-unpacked/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
    for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -qo "$jar" -d "$2"; done
    if [ "$3" = res ] && [ -d "$dir/res" ]; then
      # aapt1 knows neither <id name=".."/> nor the API 31 attribute android:lStar.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' {} +
      find "$dir/res" -name '*.xml' -exec sed -i -E 's# android:lStar="[^"]*"##g' {} +
      res_args+=(-S "$dir/res")
    fi
    if [ "$3" = res ] && [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
}
unpack "$T/aars/main" "$T/classes" res
unpack "$T/aars/test" "$T/test-classes" none

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f --auto-add-overlay --no-version-vectors -m \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -F "$T/resources.ap_" -J "$T/generated-sources/r" --extra-packages "$extra"

# The committed R.java stays the app's R: each of its resources that res/ holds must have the id aapt gave.
generated="$T/generated-sources/r/mz/cleanmind/com/R.java"
awk '/static final class/ {cls=$5} /public static final int [a-zA-Z_0-9]+=0x/ {split($5,kv,"="); sub(";","",kv[2]); print cls"."kv[1], tolower(kv[2])}' "$generated" | sort > "$T/r-generated.txt"
awk '/static final class/ {cls=$5} /public static int [a-zA-Z_0-9]+=[0-9]+;/ {split($4,kv,"="); sub(";","",kv[2]); print cls"."kv[1], sprintf("0x%08x", kv[2])}' src/main/java/mz/cleanmind/com/R.java | sort > "$T/r-committed.txt"
drift=$(join "$T/r-committed.txt" "$T/r-generated.txt" | awk '$2 != $3')
if [ -n "$drift" ]; then echo "Resource ids differ from the committed R.java:"; echo "$drift"; exit 1; fi
rm "$generated"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=mz.cleanmind.com
PROPS
