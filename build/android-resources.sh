#!/usr/bin/env bash
# Android resources with Debian's aapt2: puts each unpacked AAR's classes.jar on the class path
# (target/classes), makes R for com.evrinex.autocadws, for the other R packages the code imports
# and for each AAR's package, and the resources apk and test config that Robolectric loads.
# Each res dir is compiled on its own; the link takes the libraries' and then the app's as
# overlays, so the app's values win. res/values/public.xml pins the attributes that the code
# reads by number.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
# target/classes starts empty each build: classes of files no longer listed must not linger there
rm -rf "$t/classes" "$t/android/flat"
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/android/config/com/android/tools" "$t/android/flat"
libs=()
pkgs=(com.evrinex.autocad360.cadviewer com.lanvavex.core com.shared.res com.optimizely.resources com.common.resources)
for f in "$t"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d=$t/aar/$n/
  if ! [ -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    # API 29's framework-res has no android:lStar: the attribute is dropped from the libraries' styleables
    find "$d" -path '*/res/values*' -name '*.xml' -exec perl -pi -e 's#\s*<attr name="android:lStar"/>##g' {} +
    # API 31's splash-screen window attributes (core-splashscreen's values-v31) are not in API 29's framework-res
    grep -l 'android:windowSplashScreen' "$d"res/values-v31/*.xml 2>/dev/null | xargs -r rm -f || true
  fi
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"
  done
  if [ -d "${d}res" ]; then
    aapt2 compile --dir "${d}res" -o "$t/android/flat/$n.zip"
    libs+=("$t/android/flat/$n.zip")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+=("$p")
done
aapt2 compile --dir src/main/res -o "$t/android/flat/app.zip"
# aapt2's later overlay wins; the libraries go in reverse order so that the first listed wins, as before
overlays=()
for ((i=${#libs[@]}-1; i>=0; i--)); do overlays+=(-R "${libs[$i]}"); done
overlays+=(-R "$t/android/flat/app.zip")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -f "$t/classes/module-info.class" "$t"/classes/META-INF/*.SF "$t"/classes/META-INF/*.RSA "$t"/classes/META-INF/*.DSA
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt2 link --auto-add-overlay \
  --manifest src/main/AndroidManifest.xml -I "$fw" "${overlays[@]}" "${assets[@]}" \
  --java "$t/generated-sources/r" --extra-packages "$extra" \
  -o "$t/android/resources.ap_"
# the app's own Manifest class names its permissions; the one that the link writes would clash with it
rm -f "$t/generated-sources/r/com/evrinex/autocadws/Manifest.java"
# API 29 has no android:lStar (dropped above): core's colour-state-list reader takes the library's own lStar in its place
find "$t/generated-sources/r" -name R.java -exec perl -pi -e \
  's{^(\s*public static final int ColorStateListItem_)lStar\s*=\s*(\d+);}{$&\n$1android_lStar = $2;}' {} +
cat > "$t/android/config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/android/resources.ap_
android_custom_package=com.evrinex.autocadws
PROPS
