#!/bin/sh
# Android build steps that Maven lacks; run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin copied the AARs to target/aar/main and target/aar/test.
#  1. unzip each AAR's classes.jar (and libs/*.jar) into target/classes or target/test-classes,
#     which lie on every compile and test class path;
#  2. aapt: src/main/res + every AAR's res/ -> R.java of the app + resources.ap_ for Robolectric;
#     each library package gets an R whose nested classes extend the app's (same ids);
#  3. write com/android/tools/test_config.properties, where Robolectric looks for that APK.
# Needs unzip, javap (JDK) and Debian's aapt + android-framework-res.
# usage: android-prep.sh <basedir> <build dir> <android-all jar>
set -eu
base=$1 target=$2 android_all=$3
fw=/usr/share/android-framework-res/framework-res.apk
work=$target/android gen=$target/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work/aars" "$work/fw/res/values" "$gen" "$target/test-classes/com/android/tools"

# 1. classes, and the res/ dirs, packages and <activity> elements of the AARs
res_args="" pkgs=""
for scope in main test; do
  if [ $scope = main ]; then classes=$target/classes; else classes=$target/test-classes; fi
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$work/aars/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
    if [ -d "$d/res" ]; then res_args="$res_args -S $d/res"; fi
    pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    awk '/<activity([ \t]|$)/ {a = 1; s = 1} a {print} a && s && />/ {s = 0; if (/\/>/) a = 0; next}
         a && /<\/activity>/ {a = 0}' "$d/AndroidManifest.xml" >> "$work/activities.xml"
  done
done

# the app's manifest plus the libraries' activities (e.g. ComponentActivity of ui-test-manifest)
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -n 1)
touch "$work/activities.xml"
sed -i -e "s/\${applicationId}/$app_pkg/g" -e 's/tools:[A-Za-z]*="[^"]*"//g' "$work/activities.xml"
awk -v f="$work/activities.xml" '/<\/application>/ {while ((getline l < f) > 0) print l} {print}' \
  "$base/src/main/AndroidManifest.xml" > "$work/AndroidManifest.xml"

# aapt 1 knows no res/navigation: compile the graphs as res/xml (R.navigation extends R.xml below),
# nor <id name=".."/>, nor a format on an android: attribute inside a <declare-styleable>
cp -r "$base/src/main/res" "$work/res"
has_nav=""
for dir in "$work/res"/navigation*; do
  if [ -d "$dir" ]; then
    mkdir -p "$work/res/xml${dir##*/navigation}"
    mv "$dir"/* "$work/res/xml${dir##*/navigation}/" && rmdir "$dir" && has_nav=1
  fi
done
find "$work/res" -name '*.xml' -exec sed -i 's#@navigation/#@xml/#g' {} +
find "$work/res" "$work/aars" -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's#<id #<item type="id" #g' -e 's#</id>#</item>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' {} +

# Debian's framework-res is Android 10's: add the newer android:attr (e.g. lStar, used by
# androidx.core) with their ids from android.R$attr of the android-all jar Robolectric runs
aapt dump resources "$fw" | sed -n 's#.* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u > "$work/fw/old"
javap -constants -cp "$android_all" 'android.R$attr' |
  sed -n 's/.* int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' | sort > "$work/fw/new"
{ echo '<resources>'
  join -v 1 "$work/fw/new" "$work/fw/old" | while read -r name id; do
    printf '<attr name="%s"/><public type="attr" name="%s" id="0x%08x"/>\n' "$name" "$name" "$id"
  done
  echo '</resources>'; } > "$work/fw/res/values/attrs.xml"
echo '<manifest package="android"/>' > "$work/fw/AndroidManifest.xml"
aapt package -f -x -M "$work/fw/AndroidManifest.xml" -S "$work/fw/res" -F "$work/fw.apk"

# 2. resources: the app's res first, the libraries' as overlays
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay -M "$work/AndroidManifest.xml" -I "$fw" -I "$work/fw.apk" \
  -S "$work/res" $res_args -J "$gen" -F "$work/resources.ap_" 2> "$work/aapt.log" ||
  { grep -v '^ResourceType W' "$work/aapt.log" >&2; exit 1; }

# the AARs hold no R classes: their code reads ids from R of their own packages, so each library
# package gets an R whose nested classes extend the app's (static fields are inherited)
r_java=$gen/$(echo "$app_pkg" | tr . /)/R.java
sed -i 's/public static final class /public static class /' "$r_java"
if [ -n "$has_nav" ]; then sed -i '$ s/^}$/    public static class navigation extends xml {}\n}/' "$r_java"; fi
types=$(sed -n 's/^    public static class \([a-z_]*\) {$/\1/p' "$r_java")
for pkg in $(echo "$pkgs" | tr ' ' '\n' | sort -u | grep -vx -e "$app_pkg" -e ''); do
  # a package whose R the project's own sources hold (androidx.viewpager) keeps that R
  if [ -e "$base/src/main/java/$(echo "$pkg" | tr . /)/R.java" ]; then continue; fi
  mkdir -p "$gen/$(echo "$pkg" | tr . /)"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app_pkg.R.$t {}"; done
    echo "}"; } > "$gen/$(echo "$pkg" | tr . /)/R.java"
done

# 3. Robolectric's build-system properties (binary resources from the APK)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$work/AndroidManifest.xml
android_resource_apk=$work/resources.ap_
android_custom_package=$app_pkg
EOF
