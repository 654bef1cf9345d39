#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the library AARs' classes where javac and
# Robolectric see them, and runs Debian's aapt over the app's and the AARs' resources, giving the
# R classes and the resource APK that Robolectric loads.
set -euo pipefail
t=target
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
main=$(tr ':' '\n' < "$t/aar-main.txt")
res=(-S src/main/res)
packages=()
for aar in $(tr ':' '\n' < "$t/aar-all.txt"); do
  dir="$t/aar/$(basename "$aar" .aar)"
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  out="$t/test-classes"
  if grep -qxF "$aar" <<< "$main"; then
    out="$t/classes"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
