#!/bin/bash
# Unpacks the AARs that Maven copied, puts their classes on the class path and runs Debian's aapt
# over the app's and the libraries' res: R for the app and every library package, the resource apk
# that Robolectric reads, BuildConfig, and Robolectric's test_config.properties.
# usage: aar-res.sh BASEDIR BUILDDIR FRAMEWORK_RES_APK
set -euo pipefail
base=$1; build=$2; framework=$3
aars=$build/aars; out=$build/aar; gen=$build/generated-sources/r
manifest=$base/src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "aar-res.sh: aapt is missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$out" "$gen" "$build/classes" "$build/test-classes/com/android/tools" "$build/assets"
resdirs=(); packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  fi
  dest=$build/classes
  case "$name" in androidx.test.*) dest=$build/test-classes;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
  case "$name" in androidx.*) continue;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && resdirs+=(-S "$dir/res")
done
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p "$base/src/main/res"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -S "$base/src/main/res" "${resdirs[@]}" \
  -I "$framework" -J "$gen" ${extra:+--extra-packages "$extra"} -F "$build/resources.ap_"
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
appdir=$gen/$(echo "$app" | tr . /)
mkdir -p "$appdir"
cat > "$appdir/BuildConfig.java" <<JAVA
package $app;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "$app";
}
JAVA
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$build/resources.ap_
android_merged_assets=$build/assets
android_custom_package=$app
PROPS
