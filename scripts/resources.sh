#!/usr/bin/env bash
# Resource step of the build: unpacks the served AARs (classes onto target/classes), fixes the resource syntax that
# Debian's aapt (API 29) can't read, and links src/main/res with theirs into R classes and the resource APK that
# Robolectric reads (through com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target O=$PWD/target/aapt
mkdir -p "$T/classes" "$O" "$T/generated-sources/r" "$T/test-classes/com/android/tools" "$O/assets"
S=() P=()
for a in "$T"/aar/*.aar; do
  n=$(basename "$a" .aar) d=$T/aar/x/$n r=$T/aar/x/$n/res
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true; done
    if [ -d "$r" ]; then
      find "$r" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
      find "$r" -path '*/values*' -name '*.xml' -exec perl -0pi -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g; s#<dimen name="([^"]*)">([-\d.]+%p?)</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g' {} +
      find "$r" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      if grep -rqs '<macro ' "$r/values"; then
        perl -0ne 'while(/<macro name="([^"]+)">(.*?)<\/macro>/gs){print "$1\t$2\n"}' "$r"/values/*.xml > "$d/macros.tsv"
        perl -0pi -e 's#\s*<macro name="[^"]+">.*?</macro>##gs' "$r"/values/*.xml
        grep -rl '@macro/' "$r" | xargs -r perl -0pi -e 'BEGIN{open F,"<",shift; local $/="\n"; while(<F>){chomp; my($k,$v)=split /\t/,$_,2; $m{$k}=$v}} for $i (1..5){s#\@macro/([A-Za-z0-9_.]+)#exists $m{$1}?$m{$1}:"\@macro/$1"#ge}' "$d/macros.tsv"
      fi
    fi
  fi
  [ -d "$r" ] && S+=(-S "$r")
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p "$O/lstar/res/values"
echo '<manifest package="android"/>' > "$O/lstar/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$O/lstar/res/values/attrs.xml"
aapt package -f -x -M "$O/lstar/AndroidManifest.xml" -S "$O/lstar/res" -F "$O/lstar.apk"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  --extra-packages "$(printf '%s\n' "${P[@]}" | sort -u | paste -sd:)" \
  -I /usr/share/android-framework-res/framework-res.apk -I "$O/lstar.apk" -J "$T/generated-sources/r" -F "$O/resources.ap_" > "$O/aapt.log" 2>&1 \
  || { grep -v 'entry count inconsistent' "$O/aapt.log"; exit 1; }
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$O/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$O/assets
android_custom_package=com.fsttaf.viq
EOT
