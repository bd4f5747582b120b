#!/usr/bin/env bash
# Android step of the Maven build (exec-maven-plugin, phase generate-sources).
#  1. unzips every AAR that maven-dependency-plugin copied to target/aar-files into target/aar/<G.A-V>/
#     and rewrites aapt2-only <id name="x"/> into <item type="id" name="x"/>, which aapt (v1) needs;
#  2. copies each AAR's classes.jar and libs/*.jar into target/classes (javac, kotlinc and surefire see them);
#  3. runs Debian's aapt over src/main/res plus every AAR's res/ (app first: the first -S wins) and writes
#     target/generated-sources/aapt/**/R.java for the manifest package, for every AAR package with
#     resources and for the app packages in arg 3, plus target/android/resources.ap_ for Robolectric.
# Usage: android-res.sh BASEDIR BUILDDIR [EXTRA_APP_PACKAGES, colon-separated]
set -euo pipefail
base=$1; build=$2; app_extra=${3:-}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }
aar=$build/aar; gen=$build/generated-sources/aapt; classes=$build/classes
mkdir -p "$aar" "$gen" "$classes" "$build/android"

res_args=(-S "$base/src/main/res"); pkgs=()
for f in "$build"/aar-files/*.aar; do
  [ -f "$f" ] || continue
  d="$aar/$(basename "$f" .aar)"; mkdir -p "$d"
  unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || [ $? -eq 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]; }
  done
  has_res=$(find "$d/res" -type f 2>/dev/null | head -1 || true)
  if [ -n "$has_res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ] || [ -n "$has_res" ]; then   # the AAR's code reads its own R class
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]:-}"); [ -n "$app_extra" ] && extra="$app_extra${extra:+:$extra}"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" "${assets[@]}" -J "$gen" ${extra:+--extra-packages "$extra"} -F "$build/android/resources.ap_"
echo "aapt: $(( ${#res_args[@]} / 2 )) res folders, R.java for $(find "$gen" -name R.java | wc -l) packages"
