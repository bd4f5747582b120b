#!/usr/bin/env bash
# Copies src/main/java and stubs/ into target/generated-sources/main, less the files listed in
# build/not-in-build.txt (one path per line, relative to src/main/java; '#' starts a comment).
# Both compilers read that copy. The list holds the first commit's files not yet in the build.
set -euo pipefail
base=$1; build=$2; out=$build/generated-sources/main
rm -rf "$out"; mkdir -p "$out"
cp -r "$base/src/main/java/." "$out/"
[ -d "$base/stubs/src" ] && cp -r "$base/stubs/src/." "$out/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$base/build/not-in-build.txt" | while read -r f; do
  if [ -n "$f" ]; then rm -rf "$out/$f"; fi
done
echo "sources: $(find "$out" -name '*.java' -o -name '*.kt' | wc -l) files in the build"
