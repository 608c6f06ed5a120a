#!/bin/sh
# Unpacks each AAR given (Maven puts none on a class path) into target/classes, then builds
# R and target/resources.apk from this app's resources and the AARs' with Debian's aapt.
set -e
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/classes target/generated-sources/r
res=""
for aar in "$@"; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*'; fi
    if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
    --extra-packages android.support.compat:android.support.v7.appcompat:android.support.coordinatorlayout:com.facebook.drawee \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.apk
