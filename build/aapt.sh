#!/bin/bash
# Unzips the AARs that Maven copied to target/aar (their classes into target/classes), then runs Debian's aapt
# over the app's and the AARs' resources: R classes in target/generated-sources/r, target/resources.ap_, and
# Robolectric's test_config.properties. The argument is the build folder (default target).
set -e
t=${1:-target}
rm -rf $t/aarx && mkdir -p $t/aarx $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=() pkgs=()
for a in $t/aar/*.aar; do
  n=$t/aarx/$(basename "$a" .aar)
  unzip -qo "$a" -d "$n"
  [ -f "$n/classes.jar" ] && unzip -qo "$n/classes.jar" -d $t/classes -x 'META-INF/*'
  for j in "$n"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes -x 'META-INF/*'; done
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$n/AndroidManifest.xml" | head -1))
  # The old support library (for the navigation UI library) has AndroidX's resources under the same names, which
  # aapt v1 can't take twice (enum attributes): its R classes are made from AndroidX's resources.
  [ -d "$n/res" ] && [[ ${pkgs[-1]} != android.support.* ]] && res+=(-S "$n/res")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $t && pwd)/resources.ap_
android_custom_package=de.miritra.sks
P
