#!/bin/bash
# Usage: build/bring-in.sh [ROOT]  (after deleting lines of sources-left-out.txt)
# Compiles ROOT (mvn -o compile) and puts every file that fails back on sources-left-out.txt,
# until the build is green. Check `git diff sources-left-out.txt` afterwards: a file that was in the
# build before and is put back means your change broke it; mend that instead.
wt=$(cd "${1:-$(dirname "$0")/..}" && pwd); cd "$wt" || exit 1
log="$wt/target/iter.log"; mkdir -p "$wt/target"
for i in $(seq 1 30); do
  mvn -B -q -o compile > "$log" 2>&1
  if [ $? = 0 ]; then echo "green after $i round(s)"; exit 0; fi
  grep -oE '(file://)?/[^ :]*/target/src/(src/main/java|stubs)/[^:]+\.(kt|java)' "$log" | sed -E 's#^(file://)?/.*/target/src/##' | sort -u > "$log.new"
  n=$(wc -l < "$log.new")
  echo "round $i: $n failing files put back"
  if [ "$n" = 0 ]; then echo "failure that names no source file:"; grep -E 'ERROR|error:' "$log" | head -30; exit 1; fi
  cat "$log.new" >> sources-left-out.txt; sort -u -o sources-left-out.txt sources-left-out.txt
done
