#!/usr/bin/env bash
# Unpacks every AAR in target/aars: its classes (classes.jar, libs/*.jar) go into target/classes,
# its res/ joins ours in Debian's aapt, which writes R for us and for each AAR's package into
# target/generated-sources/r, and the resource package target/resources.ap_ that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/../.."
target=target
rm -rf $target/aar
mkdir -p $target/aar $target/classes $target/generated-sources/r
res=()
packages=()
for aar in $target/aars/*.aar; do
    dir=$target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d $target/classes -x 'META-INF/*'; fi
    done
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J $target/generated-sources/r -F $target/resources.ap_
