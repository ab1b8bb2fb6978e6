#!/bin/sh
# Run by Maven before compiling: fetches each AAR alone, unzips its classes, links all resources (aapt).
set -e
mkdir -p target && cd target
mkdir -p aar gen classes
res= packages=com.obukhov.mylibrary
for coordinates in com.google.android.material:material:1.2.1 androidx.appcompat:appcompat:1.2.0 \
  androidx.appcompat:appcompat-resources:1.2.0 androidx.core:core:1.3.2 androidx.drawerlayout:drawerlayout:1.1.1 \
  androidx.customview:customview:1.1.0 androidx.recyclerview:recyclerview:1.1.0 androidx.fragment:fragment:1.1.0 \
  androidx.activity:activity:1.0.0 androidx.lifecycle:lifecycle-runtime:2.1.0 androidx.lifecycle:lifecycle-viewmodel:2.1.0 \
  androidx.savedstate:savedstate:1.0.0 androidx.vectordrawable:vectordrawable:1.1.0 androidx.cursoradapter:cursoradapter:1.0.0 \
  androidx.cardview:cardview:1.0.0 androidx.coordinatorlayout:coordinatorlayout:1.1.0 androidx.test:monitor:1.8.0; do
  name=${coordinates#*:}
  dir=aar/${name%:*}
  [ -f "$dir.aar" ] || mvn -q org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy \
    -Dartifact="$coordinates:aar" -Dmdep.stripVersion -DoutputDirectory=aar
  unzip -qo "$dir.aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J gen \
  --extra-packages "$packages" -F app.apk
