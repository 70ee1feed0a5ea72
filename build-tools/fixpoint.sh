#!/usr/bin/env bash
# Recomputes excluded-sources.txt as the fixed point of the build: compile (clean, so that no class
# of an excluded file stays on the class path), add every file with a compiler error to the list,
# repeat until the rest compiles. "fresh" starts from an empty list. Run from the project's root.
set -u
[ "${1:-}" = fresh ] && grep '^#' excluded-sources.txt > excluded-sources.tmp && mv excluded-sources.tmp excluded-sources.txt
for i in $(seq 1 60); do
  mvn -B -o clean compile -Dkotlin.compiler.daemon=false > target-fixpoint.log 2>&1
  if grep -q 'BUILD SUCCESS' target-fixpoint.log; then echo "round $i: compiles"; rm -f target-fixpoint.log; exit 0; fi
  new=$(grep -E '^\[ERROR\] (file://)?/.*target/app-src/' target-fixpoint.log \
    | sed -E 's#^\[ERROR\] (file://)?[^ ]*target/app-src/([^:]*\.(kt|java))[:].*#\2#; s#^main/#src/main/java/#' | sort -u)
  [ -n "$new" ] || { echo "round $i: the build fails outside the sources, see target-fixpoint.log"; exit 1; }
  echo "round $i: $(echo "$new" | wc -l) files with errors"
  { grep '^#' excluded-sources.txt; { grep -v '^#' excluded-sources.txt; echo "$new"; } | grep -v '^$' | sort -u; } > excluded-sources.tmp
  mv excluded-sources.tmp excluded-sources.txt
done
