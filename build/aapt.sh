#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: each classes.jar goes into target/classes
# (target/test-classes for the test ones), so javac and the tests see it; a class that stubs/sdk
# replaces is compiled over it afterwards. Then Debian's aapt makes
# R for the app and for every library package, and the resource package (target/resources.ap_)
# that Robolectric loads.
set -euo pipefail
base=$1
out=${2:-$base/target}
unpack() {
    local dir=$1 classes=$2
    mkdir -p "$classes"
    for aar in "$dir"/*.aar; do
        [ -e "$aar" ] || continue
        local into=${aar%.aar}
        if [ ! -d "$into" ]; then
            mkdir -p "$into"
            (cd "$into" && jar xf "$aar")
        fi
        # Once per output directory, so that a class which stubs/sdk replaces stays replaced.
        if [ -f "$into/classes.jar" ] && [ ! -e "$classes/.aars" ]; then
            (cd "$classes" && jar xf "$into/classes.jar" && rm -rf META-INF)
        fi
    done
    touch "$classes/.aars"
}
unpack "$out/aars/main" "$out/classes"
unpack "$out/aars/test" "$out/test-classes"
res=(-S "$base/src/main/res")
pkgs=()
for aar in "$out"/aars/main/*/; do
    if [ -d "$aar/res" ]; then
        res+=(-S "$aar/res")
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -A "$base/src/main/assets" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
