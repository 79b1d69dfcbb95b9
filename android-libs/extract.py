#!/usr/bin/env python3
"""Unpacks the AARs Maven copied into target/aars.

Classes (classes.jar and libs/*.jar) go into target/classes, so this module's jar puts them on the
class path of the modules that depend on it. Each AAR's resources are filtered for the API 29
framework that Debian's aapt2 links against (no -v30+ folders, no @macro, no android:lStar) and
compiled into target/aar-res/<name>.zip; its package and R.txt go beside it for the app's R step.
"""
import io, os, re, shutil, subprocess, sys, zipfile

aars, classes, out = sys.argv[1:4]
os.makedirs(classes, exist_ok=True)
shutil.rmtree(out, ignore_errors=True)
os.makedirs(out)


def unpack_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith('/') or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', name) or name == 'META-INF/MANIFEST.MF':
                continue
            target = os.path.join(classes, name)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as f:
                f.write(jar.read(name))


def api_level(folder):
    m = re.search(r'-v(\d+)(-|$)', folder)
    return int(m.group(1)) if m else 0


def filter_res(aar, res_dir):
    macros = {}
    for name in aar.namelist():
        if name.startswith('res/values') and name.endswith('.xml'):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', aar.read(name).decode()):
                macros[m.group(1)] = m.group(2)
    for name in aar.namelist():
        if not name.startswith('res/') or name.endswith('/'):
            continue
        folder = name.split('/')[1]
        if api_level(folder) > 29:
            continue
        data = aar.read(name)
        if name.endswith('.xml'):
            text = data.decode()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            for _ in range(3):
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
            text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
            data = text.encode()
        target = os.path.join(res_dir, name[4:])
        os.makedirs(os.path.dirname(target), exist_ok=True)
        with open(target, 'wb') as f:
            f.write(data)


for file in sorted(os.listdir(aars)):
    if not file.endswith('.aar'):
        continue
    name = file[:-4]
    with zipfile.ZipFile(os.path.join(aars, file)) as aar:
        names = aar.namelist()
        for jar in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
            unpack_jar(aar.read(jar))
        package = re.search(r'package="([^"]+)"', aar.read('AndroidManifest.xml').decode()).group(1)
        if not any(n.startswith('res/') and not n.endswith('/') for n in names):
            continue
        lib = os.path.join(out, name)
        filter_res(aar, os.path.join(lib, 'res'))
        with open(os.path.join(lib, 'package'), 'w') as f:
            f.write(package)
        if 'R.txt' in names:
            with open(os.path.join(lib, 'R.txt'), 'wb') as f:
                f.write(aar.read('R.txt'))
        subprocess.run(['aapt2', 'compile', '--dir', os.path.join(lib, 'res'), '-o', lib + '.zip'], check=True)
