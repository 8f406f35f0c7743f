#!/usr/bin/env bash
# Unpacks each AAR's classes into target/classes and makes R for the app and the AARs with aapt.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/aar-x
res=(); pkgs=()
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
pkgs+=(com.core.common)
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r ${extra:+--extra-packages $extra} -F $T/resources.ap_
