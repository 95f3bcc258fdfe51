#!/usr/bin/env bash
# Runs in generate-sources (maven-antrun-plugin). Needs: aapt, android-framework-res (apt-get),
# unzip (or falls back to the JDK's jar tool), bash, sed.
#  1. unpacks each AAR that maven-dependency-plugin copied to target/aar-files/{main,test}
#  2. extracts its classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test)
#  3. compiles src/main/res plus the res/ of every main AAR with Debian's aapt: R.java for the app
#     package and for every library package that has resources, and the binary resource APK
#     target/resources.ap_ that Robolectric loads (android_resource_apk in test_config.properties)
# Usage: android-res.sh <project.basedir> <project.build.directory>
set -euo pipefail
base=$1
out=$2
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

extract() { # zip-file dest-dir (absolute paths)
  if command -v unzip >/dev/null; then
    unzip -qq -o "$1" -d "$2"
  else # slower fallback: the JDK's jar tool
    mkdir -p "$2" && (cd "$2" && jar xf "$1")
  fi
}

unpack() { # scope classes-dir
  local f d j
  rm -rf "${out:?}/aar/$1"
  mkdir -p "$out/aar/$1" "$2"
  for f in "$out/aar-files/$1"/*.aar; do
    d="$out/aar/$1/$(basename "$f" .aar)"
    extract "$f" "$d"
    [ -f "$d/classes.jar" ] && extract "$d/classes.jar" "$2"
    for j in "$d"/libs/*.jar; do extract "$j" "$2"; done
  done
  rm -rf "${out:?}/aar-files/$1"   # copy-dependencies copies afresh next time: no stale versions
}

shopt -s nullglob
unpack main "$out/classes"
unpack test "$out/test-classes"

res_args=(-S "$base/src/main/res")   # on conflicts the first -S wins: app before libraries
pkgs=()
for d in "$out"/aar/main/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 knows <item type="id" name="x"/> but not the <id name="x"/> newer AARs use
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "${d%/}/res")
    pkgs+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

gen="$out/generated-sources/r"
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$gen" \
  -F "$out/resources.ap_"
