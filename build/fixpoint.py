#!/usr/bin/env python3
"""fixpoint.py [--retry PREFIX]... : run in a worktree's root.
--retry PREFIX takes every line of build/excluded.txt that starts with PREFIX out of the list first
(repeatable; '' retries all). Then it runs `mvn -o -B clean compile` repeatedly; each file that fails is put
back on the list, until the build compiles. Logs of each round: /tmp/fixpoint/<worktree>-rN.log"""
import os, re, subprocess, sys
args = sys.argv[1:]
retry = [args[i + 1] for i, a in enumerate(args) if a == '--retry']
repo = os.path.abspath('.')
ex = os.path.join(repo, 'build', 'excluded.txt')
staged = os.path.join(repo, 'target', 'staged') + '/'
os.makedirs('/tmp/fixpoint', exist_ok=True)
lines = open(ex).read().splitlines(keepends=True)
if retry:
    keep = [l for l in lines if l.startswith('#') or not l.strip() or not any(l.startswith(p) for p in retry)]
    print('retrying', len(lines) - len(keep), 'files')
    open(ex, 'w').writelines(keep)
pat_kt = re.compile(r'^\[ERROR\] file://(\S+?\.kt):\d+:\d+ ')
pat_j = re.compile(r'^\[ERROR\] (/\S+?\.java):\[\d+,\d+\]')
rnd = 0
while True:
    rnd += 1
    r = subprocess.run(['mvn', '-o', '-B', 'clean', 'compile'], cwd=repo, capture_output=True, text=True)
    log = r.stdout + r.stderr
    logname = '/tmp/fixpoint/%s-r%d.log' % (os.path.basename(repo), rnd)
    open(logname, 'w').write(log)
    if r.returncode == 0:
        print('round', rnd, 'compiles'); break
    bad = set()
    for line in log.splitlines():
        m = pat_kt.match(line) or pat_j.match(line)
        if m and m.group(1).startswith(staged):
            bad.add(m.group(1)[len(staged):])
    stubs = sorted(b for b in bad if not os.path.exists(os.path.join(repo, 'src/main/java', b)))
    bad = sorted(b for b in bad if b not in stubs)
    print('round', rnd, 'failing files:', len(bad), ('STUBS FAILING: %s' % stubs) if stubs else '', logname, flush=True)
    if stubs or not bad:
        print('fix these by hand; see', logname); sys.exit(1)
    with open(ex, 'a') as f:
        f.write(''.join(b + '\n' for b in bad))
