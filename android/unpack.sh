#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: classes into target/classes (this module's jar),
# res/ for aapt (rewritten where Debian's aapt1 can't read it), then runs aapt over the app's manifest and res.
# It writes R.java for the app and every library package, the resource package that Robolectric loads,
# and the test config that points Robolectric at them.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
main=$here/../src/main
t=$here/target
mkdir -p "$t/classes" "$t/aar-res" "$t/test-libs" "$t/generated-sources/r" "$t/test-config/com/android/tools"
packages=()
resdirs=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-res/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [[ $name == monitor-* ]]; then
      cp "$dir/classes.jar" "$t/test-libs/$name.jar"
    else
      [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$t/classes"
      for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"; done
    fi
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g; s#"@id/#"@+id/#g; s#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g; /android:lStar/d' {} +
      # Debian's framework-res predates API 31: the -v31 resources (dynamic system colours) are left out.
      rm -rf "$dir"/res/*-v31
    fi
    touch "$dir/.done"
  fi
  [[ $name == monitor-* ]] && continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    packages+=("$pkg")
  fi
done
assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$main/AndroidManifest.xml" -S "$main/res" "${resdirs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# aapt1 knows no android:lStar (API 31), so it was dropped above; androidx.core reads ColorStateListItem_android_lStar:
# it gets the slot of the (equally unset) lStar attribute.
find "$t/generated-sources/r" -name R.java -exec sed -i -E 's#^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' {} +
cat > "$t/test-config/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$t/resources.ap_
android_merged_manifest=$(readlink -f "$main/AndroidManifest.xml")
android_merged_assets=$(readlink -f "$main")/assets
android_custom_package=com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter
EOT
