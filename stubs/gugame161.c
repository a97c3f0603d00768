/* Stand-in for libgugame161, the native game (engine and game are not rebuilt here): it only
 * exports the JNI functions of AppActivity's native methods, each doing nothing. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_ixdelin_GGBondrunning_egame_AppActivity_paySuccess(JNIEnv *env, jclass cls) {}

JNIEXPORT void JNICALL Java_com_ixdelin_GGBondrunning_egame_AppActivity_payFaild(JNIEnv *env, jclass cls) {}

JNIEXPORT void JNICALL Java_com_ixdelin_GGBondrunning_egame_AppActivity_getSetbuyinfo(JNIEnv *env, jclass cls, jint state) {}

JNIEXPORT void JNICALL Java_com_ixdelin_GGBondrunning_egame_AppActivity_tongJi(JNIEnv *env, jclass cls, jint type) {}

JNIEXPORT void JNICALL Java_com_ixdelin_GGBondrunning_egame_AppActivity_startPlayVideo(JNIEnv *env, jclass cls) {}
