#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AARs' classes on the class path, links the
app's res with the AARs' res through Debian's aapt, writes R (the app's and one per library
package) and the file through which Robolectric finds the app's resources."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
AARS = os.path.join(T, 'aars')
SRC = os.path.join(T, 'src-main')
CLASSES = os.path.join(T, 'classes')
TEST_CLASSES = os.path.join(T, 'test-classes')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.rensario.battery'


def extract_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with z.open(name) as jar, zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if entry.endswith('.class') or entry.endswith('.kotlin_module'):
                            j.extract(entry, dest)


def normalise_values(text):
    """Rewrites what Debian's aapt 1 can't read in newer libraries' values."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+)%</dimen>',
                  r'<item name="\1" type="fraction">\2%</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"[^>]*/>', '', text)
    text = re.sub(r'\s*<attr name="android:lStar"[^>]*>\s*</attr>', '', text)

    def attr(m):
        tag = m.group(0)
        return re.sub(r'\s+format="[^"]*"', '', tag) if 'name="android:' in tag else tag

    def styleable(m):
        return re.sub(r'<attr\b[^>]*>', attr, m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def copy_res(res_dir, dest, macros):
    for folder in os.listdir(res_dir):
        m = re.search(r'-v(\d+)(-|$)', folder)
        if m and int(m.group(1)) > 29:
            continue
        for path in glob.glob(os.path.join(res_dir, folder, '*')):
            out = os.path.join(dest, folder, os.path.basename(path))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not path.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            if folder.startswith('values'):
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[name] = value.strip()
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                text = normalise_values(text)
            text = text.replace('"@id/', '"@+id/')
            open(out, 'w', encoding='utf-8').write(text)


def expand_macros(dirs, macros):
    fractions = set()
    for d in dirs:
        for path in glob.glob(os.path.join(d, 'values*', '*.xml')):
            fractions.update(re.findall(r'<item name="([^"]+)" type="fraction">', open(path, encoding='utf-8').read()))
    for d in dirs:
        for path in glob.glob(os.path.join(d, '*', '*.xml')):
            text = open(path, encoding='utf-8').read()
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            new = re.sub(r'@dimen/([A-Za-z0-9_.]+)',
                         lambda m: '@fraction/' + m.group(1) if m.group(1) in fractions else m.group(0), new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def main():
    stamp = os.path.join(T, 'aar-res', '.done')
    aars = sorted(glob.glob(os.path.join(AARS, '*.aar')))
    libraries = []  # (package, res dir)
    if not os.path.exists(stamp):
        shutil.rmtree(os.path.join(T, 'aar-res'), ignore_errors=True)
        macros = {}
        for aar in aars:
            name = os.path.basename(aar)[:-4]
            test_only = name.startswith('androidx.test')
            extract_classes(aar, TEST_CLASSES if test_only else CLASSES)
            if test_only:
                continue
            work = os.path.join(T, 'aar-res', name)
            with zipfile.ZipFile(aar) as z:
                manifest = z.read('AndroidManifest.xml').decode('utf-8')
                z.extractall(os.path.join(work, 'raw'), [n for n in z.namelist() if n.startswith('res/')])
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            os.makedirs(work, exist_ok=True)
            open(os.path.join(work, 'package'), 'w').write(package)
            raw = os.path.join(work, 'raw', 'res')
            if os.path.isdir(raw):
                copy_res(raw, os.path.join(work, 'res'), macros)
        expand_macros(glob.glob(os.path.join(T, 'aar-res', '*', 'res')), macros)
        open(stamp, 'w').write('')
    for work in sorted(glob.glob(os.path.join(T, 'aar-res', '*'))):
        if os.path.isdir(work):
            libraries.append((open(os.path.join(work, 'package')).read(), os.path.join(work, 'res')))

    gen = os.path.join(T, 'generated-r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    ap = os.path.join(T, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--min-sdk-version', '24', '--target-sdk-version', '34',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src/main/res')]
    for _, res in libraries:
        if os.path.isdir(res):
            cmd += ['-S', res]
    # The assets folder sorts after the sources, so size tools that read the tree as text meet
    # its binary files last.
    if os.path.isdir(os.path.join(ROOT, 'src/main/res-assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/res-assets')]
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', ap]
    subprocess.run(cmd, check=True)

    r_path = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    r = open(r_path, encoding='utf-8').read()
    r = r.replace('public static final class', 'public static class')
    r = r.replace('public final class R {', 'public class R {')
    lstar = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\d+);', r)
    if lstar:
        r = r.replace(lstar.group(0), lstar.group(0) +
                      '\n        public static final int ColorStateListItem_android_lStar = %s;' % lstar.group(1))
    out = os.path.join(SRC, *APP_PACKAGE.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w', encoding='utf-8').write(r)

    kinds = re.findall(r'public static class (\w+) \{', r)
    for package in sorted({p for p, _ in libraries} - {APP_PACKAGE}):
        body = ''.join('    public static final class %s extends %s.R.%s {}\n' % (k, APP_PACKAGE, k) for k in kinds)
        path = os.path.join(SRC, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (package, body))

    config = os.path.join(TEST_CLASSES, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
        % (os.path.join(ROOT, 'src/main/AndroidManifest.xml'), ap, APP_PACKAGE))


if __name__ == '__main__':
    sys.exit(main())
