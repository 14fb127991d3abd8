#!/bin/bash
# aapt.sh FRAMEWORK_APK BASEDIR APP_PACKAGES AAR_INDEX
# R.java for the manifest package and the app's other packages (APP_PACKAGES, ':'-separated), plus
# target/resources.ap_, from src/main/res and the AARs' res (first -S wins). Each AAR package gets an R
# whose nested classes extend the app's, so that the libraries' classes find their ids at run time.
set -euo pipefail
fw=$1; base=$2; app=$3; index=$4
gen="$base/target/generated-sources/r"
args=(package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw"
      -J "$gen" -F "$base/target/resources.ap_" -S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
own=$(tr '\n' ' ' < "$base/src/main/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
libs=(); support=()
while read -r pkg dir; do
  # the support library's resources stand again, in other formats, in AndroidX: only AndroidX's are linked
  case "$pkg" in android.support.*|android.arch.*) support+=("$dir/res") ;; *) [ -d "$dir/res" ] && args+=(-S "$dir/res") ;; esac
  libs+=("$pkg")
done < "$index"
# ...but for the support drawables AndroidX no longer has under that name (its widgets' static tables name them)
extra="$base/target/support-res"; rm -rf "$extra"
have=$(for a in "${args[@]}"; do [ -d "$a" ] && find "$a" -path '*/drawable*' -type f -printf '%f\n'; done | sed 's/\..*//' | sort -u)
for d in "${support[@]}"; do
  [ -d "$d" ] && find "$d" -path '*/drawable*' -type f | while read -r f; do
    n=$(basename "$f"); grep -qx "${n%%.*}" <<< "$have" || install -D "$f" "$extra/$(basename "$(dirname "$f")")/$n"
  done
done
# the support data binding tags its views under an id of its own, so that it never takes an AndroidX
# binding (of a view inside its layout) for one of its own
mkdir -p "$extra/values"
echo '<resources><item type="id" name="support_data_binding"/></resources>' > "$extra/values/support_ids.xml"
args+=(-S "$extra")
rm -rf "$gen"; mkdir -p "$gen"
aapt "${args[@]}" --extra-packages "$app"
main="$gen/${own//.//}/R.java"
sed -i 's/public static final class /public static class /' "$main"
classes=$(sed -n 's/^    public static class \([a-z_]*\) {$/\1/p' "$main")
IFS=':' read -ra apps <<< "$app"
for pkg in $(printf '%s\n' "${libs[@]}" | awk '!seen[$0]++'); do
  case " $own ${apps[*]} " in *" $pkg "*) continue ;; esac
  out="$gen/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  { echo "package $pkg;"
    echo "public final class R {"
    for c in $classes; do
      if [ "$pkg.$c" = com.android.databinding.library.id ]; then
        echo "  public static final class id extends $own.R.id { public static final int dataBinding = $own.R.id.support_data_binding; }"
      else echo "  public static final class $c extends $own.R.$c {}"; fi
    done
    echo "}"; } > "$out"
done
