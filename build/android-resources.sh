#!/usr/bin/env bash
# Android resources with Debian's aapt: puts each unpacked AAR's classes.jar on the class path
# (target/classes), makes R for com.evrinex.autocadws, for the other R packages the code imports
# and for each AAR's package, and the resources apk and test config that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
# target/classes starts empty each build: classes of files no longer listed must not linger there
rm -rf "$t/classes"
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/android/config/com/android/tools"
res=()
pkgs=(com.evrinex.autocad360.cadviewer com.lanvavex.core com.shared.res com.optimizely.resources com.common.resources)
for f in "$t"/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar)/
  if ! [ -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    # aapt2's forms that Debian's aapt (v1) does not read
    find "$d" -path '*/res/values*' -name '*.xml' -exec perl -pi -e \
      's{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g; s{<attr format="[^"]*" name="(android:[^"]*)"}{<attr name="$1"}g; s#\s*<attr name="android:lStar"/>##g' {} +
    find "$d" -path '*/res/layout*' -name '*.xml' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
    # API 31's splash-screen window attributes (core-splashscreen's values-v31) are not in API 29's framework-res
    grep -l 'android:windowSplashScreen' "$d"res/values-v31/*.xml 2>/dev/null | xargs -r rm -f || true
  fi
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"
  done
  [ -d "${d}res" ] && res+=(-S "${d}res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+=("$p")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -f "$t/classes/module-info.class" "$t"/classes/META-INF/*.SF "$t"/classes/META-INF/*.RSA "$t"/classes/META-INF/*.DSA
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$fw" -J "$t/generated-sources/r" --extra-packages "$extra" \
  -F "$t/android/resources.ap_"
# API 29 has no android:lStar (dropped above): core's colour-state-list reader takes the library's own lStar in its place
find "$t/generated-sources/r" -name R.java -exec perl -pi -e \
  's{^(\s*public static final int ColorStateListItem_)lStar = (\d+);}{$&\n$1android_lStar = $2;}' {} +
cat > "$t/android/config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/android/resources.ap_
android_custom_package=com.evrinex.autocadws
PROPS
