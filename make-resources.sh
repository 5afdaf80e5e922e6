cd target/dependency
for a in *.aar;do unzip -qo $a -d $a.d;unzip -qo $a.d/classes.jar -d ../classes;done
sed -i 's/<id /<item type="id" /' */res/values/*.xml
aapt p -fm --auto-add-overlay -M ../../src/main/AndroidManifest.xml `printf ' -S %s' ../../src/main/res */res` -A ../../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J . -F ../res.apk --extra-packages `grep -hoP 'package="\K[^"]*' */AndroidManifest.xml|paste -sd:`&&javac -d ../classes `find . -name R.java`
