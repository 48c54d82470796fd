#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the
# class path (target/classes, target/test-classes) and links the app's resources with theirs by
# Debian's aapt: R.java with final ids for the app and each library package, and the resource apk
# that Robolectric reads through test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "missing $framework: apt-get install aapt android-framework-res" >&2; exit 1; }

unpack() { # aar dir, classes dir
  for aar in "$target/aar/$1"/*.aar; do
    name=$(basename "$aar" .aar)
    out="$target/aar/unpacked/$name"
    if [ ! -d "$out" ] || [ "$aar" -nt "$out" ]; then
      rm -rf "$out" && mkdir -p "$out" && (cd "$out" && jar xf "$aar")
    fi
    mkdir -p "$2"
    if [ -f "$out/classes.jar" ]; then (cd "$2" && jar xf "$out/classes.jar" && rm -rf META-INF); fi
    if [ "$1" = main ] && [ -d "$out/res" ]; then
      res+=(-S "$out/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
    fi
  done
}

res=()
packages=()
unpack main "$target/classes"
unpack test "$target/aar/test-classes"

mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages "$extra" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.apk"

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.torneza.ky
PROPS
