#!/bin/bash
# Android steps of the Maven build (generate-sources): unpacks the AARs that Maven copied into
# target/aars and target/test-aars, puts their classes on the class path (target/classes,
# target/test-classes), compiles the resources with Debian's aapt, writes R for every package that
# the code and the inflated libraries name, the R aliases com.app.AppResources, com.yy.YyResources
# and com.yy.CommonResources, and the file through which Robolectric finds the compiled resources.
set -euo pipefail
T="$1"                       # target folder
FRAMEWORK="$2"               # framework-res.apk for aapt -I
BASE="$(cd "$(dirname "$0")/.." && pwd)"
X="$T/aar"                   # unpacked AARs; their classes go to $T/aar-classes and $T/classes
GEN="$T/generated-sources/r"
mkdir -p "$X" "$T/aar-classes" "$T/classes" "$T/test-classes" "$GEN"

unpack() {                   # $1 aar file, $2 class output folder
  local name; name="$(basename "$1" .aar)"
  local d="$X/$name"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$1" -d "$d"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]   # 11: a jar of META-INF alone
  done
}

# Fixed order: some classes stand in two AARs (support v4 AIDL, versionedparcelable).
for a in $(ls "$T"/aars/*.aar | sort); do unpack "$a" "$T/aar-classes"; done
cp -r "$T/aar-classes/." "$T/classes/"
for a in $(ls "$T"/test-aars/*.aar | sort); do
  [ -f "$T/aars/$(basename "$a")" ] || unpack "$a" "$T/test-classes"
done

# aapt 1 rejects <id name=...> and an enum or flag attribute defined twice.
RES=()
PKGS="com.yy.leopard:com.app:com.quabevo.hymvideoview"
for d in $(ls -d "$X"/*/ | sort); do
  n="$(basename "$d")"
  [ -f "$T/aars/$n.aar" ] || continue                            # test AARs bring no resources
  twin=no
  case "$n" in                                                   # their R comes from the twin's table
    androidx.constraintlayout.constraintlayout-*) twin=yes ;;    # twin of support constraint-layout
    com.android.support.support-compat-*) twin=yes ;;            # twin of androidx core
  esac
  if [ $twin = no ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    RES+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    p="$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    [ -n "$p" ] && PKGS="$PKGS:$p"
  fi
done

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" "${RES[@]}" "${ASSETS[@]}" \
  --extra-packages "$PKGS" -J "$GEN" -F "$T/resources.ap_"

# The same table under the names that some files use.
sed -e 's/public final class R {/public final class AppResources {/' \
  "$GEN/com/app/R.java" > "$GEN/com/app/AppResources.java"
mkdir -p "$GEN/com/yy"
for alias in YyResources CommonResources; do
  sed -e 's/^package com.app;/package com.yy;/' -e "s/public final class R {/public final class $alias {/" \
    "$GEN/com/app/R.java" > "$GEN/com/yy/$alias.java"
done

find "$GEN" -name Manifest.java -delete
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.calraro.tcyyhz
EOF
