#!/usr/bin/env python3
"""git merge driver for build/excluded.txt (.gitattributes names it; enable it once with
`git config merge.excluded.driver "python3 build/merge_excluded.py %O %A %B"`). A file stays excluded when both sides keep it;
a file that either side newly excluded stays excluded. Comments and order follow ours."""
import sys
o, a, b = (open(p).read().splitlines() for p in sys.argv[1:4])
so, sa, sb = set(o), set(a), set(b)
keep = lambda l: l.startswith('#') or not l.strip()
out = [l for l in a if keep(l) or (l in sb) or (l not in so)]
out += [l for l in b if not keep(l) and l not in so and l not in sa]
open(sys.argv[2], 'w').write('\n'.join(out) + '\n')
