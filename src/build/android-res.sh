#!/usr/bin/env bash
# Android steps that Maven has no plugin for; run by exec-maven-plugin at generate-sources.
#   1. stages src/main/java less the files in src/build/not-yet-building.txt into target/staged-sources
#   2. unpacks each AAR's classes.jar (and libs/*.jar) onto the class path
#   3. runs Debian's aapt over src/main/res and every AAR's res/: R classes and target/resources.ap_;
#      and Debian's aidl over src/main/aidl
#      (the app R class in <app package>, copies in every extra package and AAR package)
#   4. writes com/android/tools/test_config.properties, which tells Robolectric where the resources are
# Usage: android-res.sh <basedir> <target dir> <app package> <extra packages, colon-separated>
set -euo pipefail
base=$1; target=$2; app_package=$3; module_packages=$4
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework is missing: apt-get install -y android-framework-res" >&2; exit 1; }

# 1. sources that build
staged=$target/staged-sources
rm -rf "$staged"; mkdir -p "$staged"
cp -pr "$base/src/main/java/." "$staged/"
if [ -f "$base/src/build/not-yet-building.txt" ]; then
  grep -v '^\s*\(#\|$\)' "$base/src/build/not-yet-building.txt" | while IFS= read -r f; do
    rm -f "$staged/${f#src/main/java/}"
  done
fi

# 2. AAR classes
work=$target/aar-unpacked
mkdir -p "$work" "$target/classes" "$target/test-classes"
unpack() { # <aar> <class dir>
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar); dir=$work/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir.tmp" && unzip -q -o "$aar" -d "$dir.tmp" && mv "$dir.tmp" "$dir"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  return 0
}
runtime_names=" "
for aar in "$target"/aars/*.aar; do
  [ -f "$aar" ] || continue
  unpack "$aar" "$target/classes"; runtime_names+="$(basename "$aar") "
done
for aar in "$target"/aars-test/*.aar; do
  [ -f "$aar" ] || continue
  case "$runtime_names" in *" $(basename "$aar") "*) continue ;; esac
  unpack "$aar" "$target/test-classes"
done

# 3. resources: the app's res/ and each AAR's res/, rewritten where aapt v1 can't read them.
# aapt v1 knows no navigation type: the staged copy holds each navigation*/ graph as xml*/, and
# @navigation/ references as @xml/; R.navigation is added to the R classes after aapt (below).
res=$target/staged-res
rm -rf "$res"; mkdir -p "$res"
cp -pr "$base/src/main/res/." "$res/"
nav_names=()
for dir in "$res"/navigation*; do
  [ -d "$dir" ] || continue
  xml_dir=$res/xml${dir#"$res"/navigation}
  mkdir -p "$xml_dir"
  for f in "$dir"/*.xml; do
    [ -f "$f" ] || continue
    [ -e "$xml_dir/$(basename "$f")" ] && { echo "navigation and xml resource share the name $(basename "$f" .xml)" >&2; exit 1; }
    mv "$f" "$xml_dir/"; nav_names+=("$(basename "$f" .xml)")
  done
  rmdir "$dir"
done
{ grep -rlZ '@navigation/' "$res" || true; } | xargs -0 -r sed -i 's/@navigation\//@xml\//g'
res_args=(-S "$res")
ids=$target/generated-res/ids/values
mkdir -p "$ids"
for aar in "$target"/aars/*.aar; do
  [ -f "$aar" ] || continue
  dir=$work/$(basename "$aar" .aar)
  [ -d "$dir/res" ] || continue
  if [ ! -f "$dir/.res-fixed" ]; then
    # aapt2-only inline resources (<aapt:attr>): the two password-toggle animations of material
    # and the API-level variants that point at them (the plain drawable/ one stays)
    for f in $(grep -rl '<aapt:attr' "$dir/res" || true); do
      rm -f "$f"
      { grep -rl "@drawable/$(basename "$f" .xml)\"" "$dir"/res/drawable-v* || true; } | xargs -r rm -f
    done
    find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
      -e '/<declare-styleable/,/<\/declare-styleable>/ s/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
      -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g'
    touch "$dir/.res-fixed"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && module_packages+=":$pkg"
  res_args+=(-S "$dir/res")
done
# every @id/x that some XML names, declared once
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { grep -rhoE "@\+?id/[A-Za-z0-9_]+" "$res" "$work"/*/res || true; } | sed -E 's/@\+?id\///' | sort -u |
    while IFS= read -r id; do echo "  <item type=\"id\" name=\"$id\"/>"; done
  echo '</resources>'
} > "$ids/ids.xml"
res_args+=(-S "$target/generated-res/ids")

r_dir=$target/generated-sources/r
rm -rf "$r_dir"; mkdir -p "$r_dir"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
# the manifest package is the application id; the app's R class goes to the app package instead
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res_args[@]}" "${assets[@]}" \
  --custom-package "$app_package" --extra-packages "$module_packages" -J "$r_dir" -F "$target/resources.ap_"
# R.navigation.<graph> = the id of the graph, which aapt filed as xml/<graph>
if [ ${#nav_names[@]} -gt 0 ]; then
  find "$r_dir" -name R.java -print0 | while IFS= read -r -d '' r; do
    grep -q 'public static final class xml ' "$r" || continue
    { echo '    public static final class navigation {'
      for n in "${nav_names[@]}"; do
        sed -n "/public static final class xml /,/^    }/ s/^\( *public static final int $n=[^;]*;\)/\1/p" "$r"
      done
      echo '    }'
    } > "$r.nav"
    # the class goes before the R class's closing brace, the file's last line
    [ "$(tail -n 1 "$r")" = "}" ] || { echo "unexpected end of $r" >&2; exit 1; }
    { head -n -1 "$r"; cat "$r.nav"; echo "}"; } > "$r.new"
    mv "$r.new" "$r"; rm -f "$r.nav"
  done
fi

# AIDL interfaces, with Debian's aidl
aidl_dir=$target/generated-sources/aidl
rm -rf "$aidl_dir"; mkdir -p "$aidl_dir"
if [ -d "$base/src/main/aidl" ]; then
  command -v aidl >/dev/null || { echo "aidl is missing: apt-get install -y aidl" >&2; exit 1; }
  find "$base/src/main/aidl" -name '*.aidl' -print0 | xargs -0 -r aidl --lang=java -I"$base/src/main/aidl" -o"$aidl_dir"
fi

# 4. Robolectric's view of the resources
conf=$target/generated-test-resources/robolectric/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=$app_package
EOF
