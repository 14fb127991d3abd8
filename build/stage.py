#!/usr/bin/env python3
"""stage.py BASEDIR STAGED_DIR

Links the sources of src/main/java and stubs/ into STAGED_DIR, less what build/excluded.txt names,
so that kotlinc and javac compile one tree. A line of excluded.txt is a path under src/main/java
(a file, or a folder ending in /); '#' starts a comment."""
import os, shutil, sys

base, staged = sys.argv[1:3]
excluded = set()
for line in open(os.path.join(base, 'build', 'excluded.txt'), encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line:
        excluded.add(line)

def is_excluded(rel):
    if rel in excluded:
        return True
    parts = rel.split('/')
    return any('/'.join(parts[:i]) + '/' in excluded for i in range(1, len(parts)))

shutil.rmtree(staged, ignore_errors=True)
for root_name in ('src/main/java', 'stubs'):
    root = os.path.join(base, root_name)
    for dirpath, _, files in os.walk(root):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            src = os.path.join(dirpath, f)
            rel = os.path.relpath(src, root).replace(os.sep, '/')
            if root_name == 'src/main/java' and is_excluded(rel):
                continue
            dest = os.path.join(staged, rel)
            if os.path.exists(dest):
                sys.exit('stage.py: %s stands in both src/main/java and stubs/' % rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            try:
                os.link(src, dest)
            except OSError:
                shutil.copyfile(src, dest)
