#!/usr/bin/env python3
"""The app's resource step: Debian's aapt2 links src/main/res (with the datarow library's res and
every Android library's compiled res from android-libs) against Debian's framework-res.apk.

Writes target/resources.ap_ (the resource package Robolectric loads) and, under
target/generated-sources/r, R for be.brivonor.app and be.evrorio.datarow plus an R for each library
package, holding that library's own symbols with the app's ids. The two library R classes the
tree keeps (androidx.cardview, androidx.lifecycle.runtime) are not written again: their ids are
pinned in stable-ids.txt.
"""
import glob, os, re, shutil, subprocess, sys

app = os.path.dirname(os.path.abspath(__file__))
libs = os.path.join(app, '..', 'android-libs', 'target', 'aar-res')
target = os.path.join(app, 'target')
gen = os.path.join(target, 'generated-sources', 'r')
framework = '/usr/share/android-framework-res/framework-res.apk'
kept = {'androidx.cardview', 'androidx.lifecycle.runtime'}

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
flat = []
for name, res in (('app', os.path.join(app, 'src', 'main', 'res')),
                  ('datarow', os.path.join(app, '..', 'stubs', 'evrorio', 'src', 'main', 'res'))):
    out = os.path.join(target, name + '-res.zip')
    subprocess.run(['aapt2', 'compile', '--dir', res, '-o', out], check=True)
    flat.append(out)

packages = {}
link = ['aapt2', 'link', '-I', framework, '--manifest', os.path.join(app, 'src', 'main', 'AndroidManifest.xml'),
        '--auto-add-overlay', '--no-version-vectors', '--warn-manifest-validation', '--stable-ids', os.path.join(app, 'stable-ids.txt'),
        '--java', gen, '--extra-packages', 'be.evrorio.datarow',
        '--output-text-symbols', os.path.join(target, 'R.txt'), '-o', os.path.join(target, 'resources.ap_')]
for lib in sorted(glob.glob(os.path.join(libs, '*.zip'))):
    link += ['-R', lib]
    package = open(lib[:-4] + '/package').read().strip()
    if os.path.exists(lib[:-4] + '/R.txt') and package not in kept:
        packages.setdefault(package, []).append(lib[:-4] + '/R.txt')
subprocess.run(link + flat, check=True)

# The app's symbols: "int[] styleable Name { 0x7f03..., ... }" and "int type name 0x7f...".
values = {}
for line in open(os.path.join(target, 'R.txt')):
    kind, type_, name, value = line.rstrip('\n').split(' ', 3)
    values[(type_, name)] = (kind, value)


def field(type_, name):
    kind, value = values[(type_, name)]
    if kind == 'int[]':
        return '        public static final int[] %s = %s;\n' % (name, value)
    return '        public static final int %s = %s;\n' % (name, value)


for package, symbol_files in packages.items():
    wanted = {}
    for symbols in symbol_files:
        for line in open(symbols):
            parts = line.split(' ')
            if len(parts) >= 3 and (parts[1], parts[2]) in values:
                wanted.setdefault(parts[1], set()).add(parts[2])
    body = ''.join('    public static final class %s {\n%s    }\n' % (type_, ''.join(field(type_, n) for n in sorted(names)))
                   for type_, names in sorted(wanted.items()))
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n%s}\n' % (package, body))
