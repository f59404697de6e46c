#!/usr/bin/env python3
"""Bring a part's files into the build: empties build/excluded/<part>.txt, then builds repeatedly, putting
back each of the part's files that fails to compile, until the build passes. Stops if a file of ANOTHER
part fails (the change broke it: fix the code). Logs: app/target/trim-N.log.
usage: python3 tools/trim.py PART [--rounds N]"""
import re, subprocess, sys, os

def partof(p):
    a='network/columba/app/'
    if p.startswith('network/reticulum/android/db/'): return 'data'
    if p.startswith('network/reticulum/'): return 'reticulum'
    if p.startswith('tech/solvivio/lxst/'): return 'calls'
    if p.startswith('tech/solvivio/') or p.startswith('dev/') or p.startswith('com/vladium'): return 'util'
    if p.startswith('hilt_aggregated_deps/') or p.startswith('dagger/') or p.startswith('androidx/'): return 'start'
    if not p.startswith(a): return 'start'
    r=p[len(a):]
    if '/' not in r: return 'start'
    top=r.split('/')[0]
    sub='/'.join(r.split('/')[:3])
    if r.startswith('di/InterfaceDatabaseModule'): return 'data'
    if r.startswith('di/Update'): return 'util'
    if top in ('navigation','di','test') or r.startswith('ui/theme/'): return 'start'
    if top in ('data','repository','migration'): return 'data'
    if r.startswith('rns/api/call/') or r.startswith('rns/host/call/'): return 'calls'
    if r.startswith('rns/host/di/ProcessAware'): return 'ipc'
    if r.startswith('rns/backend/'): return 'backend'
    if any(r.startswith('rns/host/'+x+'/') for x in ('ble','rnode','usb','flasher')): return 'radio'
    if any(r.startswith('rns/host/'+x+'/') for x in ('persistence','manager','di','notifications','util')): return 'managers'
    if r.startswith('rns/'): return 'ipc'
    if top in ('notifications','startup','service'): return 'managers'
    if top in ('util','telemetry','update','audio') or r.startswith('ui/util/'): return 'util'
    if top=='viewmodel': return 'viewmodels'
    if top=='ui': return 'screens'
    return 'start'
part = sys.argv[1]
rounds = int(sys.argv[sys.argv.index('--rounds')+1]) if '--rounds' in sys.argv else 12
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
lst = f'{root}/build/excluded/{part}.txt'
assert os.path.exists(lst), lst
listed = set(l.strip() for l in open(lst) if l.strip() and not l.startswith('#'))
open(lst, 'w').write('')
for r in range(rounds):
    log = subprocess.run(['mvn', '-B', '-o', 'compile', '-pl', 'app', '-am'], cwd=root, capture_output=True, text=True).stdout
    open(f'{root}/app/target/trim-{r}.log', 'w').write(log)
    if 'BUILD SUCCESS' in log:
        n = len([l for l in open(lst) if l.strip()])
        print(f'round {r}: BUILD SUCCESS; {n} files of {part} still left out'); sys.exit(0)
    files = sorted(set(m.group(1) for m in re.finditer(r'\[ERROR\] \S*?/target/src-main/(\S+?\.(?:kt|java))[:\[]', log)))
    if not files:
        print(f'round {r}: build failed with no file errors; see app/target/trim-{r}.log'); sys.exit(1)
    mine = [f for f in files if f in listed or partof(f) == part]
    other = [f for f in files if f not in mine]
    if other:
        print(f'round {r}: files of other parts fail now (fix your code; log app/target/trim-{r}.log):')
        for f in other: print('   ', partof(f), f)
        with open(lst, 'a') as fh:
            for f in mine: fh.write(f + '\n')
        sys.exit(2)
    with open(lst, 'a') as fh:
        for f in mine: fh.write(f + '\n')
    print(f'round {r}: {len(mine)} files put back')
print('did not converge'); sys.exit(1)
