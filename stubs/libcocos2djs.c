/* Stand-in for the game's native library libcocos2djs (the Cocos2d-x engine and the game's
 * script): it only logs, through android.util.Log with tag "cocos2djs", the two callbacks that
 * ChannelHelper declares. */
#include <jni.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *name, jstring first, jstring second) {
    const char *a = first ? (*env)->GetStringUTFChars(env, first, NULL) : "null";
    const char *b = second ? (*env)->GetStringUTFChars(env, second, NULL) : "null";
    char message[1024];
    snprintf(message, sizeof message, "%s(%s, %s)", name, a, b);
    if (first) (*env)->ReleaseStringUTFChars(env, first, a);
    if (second) (*env)->ReleaseStringUTFChars(env, second, b);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2djs"),
                                (*env)->NewStringUTF(env, message));
}

JNIEXPORT void JNICALL Java_com_cyravel_pomelo_ChannelHelper_onFyPayCallback(
        JNIEnv *env, jclass cls, jstring code, jstring orderId) {
    logCall(env, "onFyPayCallback", code, orderId);
}

JNIEXPORT void JNICALL Java_com_cyravel_pomelo_ChannelHelper_onFyUserActionCallback(
        JNIEnv *env, jclass cls, jstring actionCode, jstring data) {
    logCall(env, "onFyUserActionCallback", actionCode, data);
}
