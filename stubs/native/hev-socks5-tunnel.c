/* Stand-in for the native hev-socks5-tunnel library (JNI for TunnelNative): logs in to the local SOCKS5 server, moves no packets. */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>
#include <netdb.h>
#include <sys/socket.h>
#include <sys/time.h>

#define FN(name) Java_com_lanlenix_optispace_net_TunnelNative_##name

static volatile int running;

static int io_all(int fd, unsigned char *buf, size_t n, int wr)
{
    while (n > 0) {
        ssize_t r = wr ? send(fd, buf, n, MSG_NOSIGNAL) : recv(fd, buf, n, 0);
        if (r <= 0)
            return -1;
        buf += r;
        n -= r;
    }
    return 0;
}

/* RFC 1928 greeting (method 0x02, or 0x00 without a user) and RFC 1929 login; 0 on success. */
static int socks5_login(const char *addr, const char *port, const char *user, const char *pass)
{
    struct addrinfo hints = {.ai_socktype = SOCK_STREAM, .ai_flags = AI_NUMERICHOST | AI_NUMERICSERV}, *ai;
    struct timeval tv = {5, 0};
    unsigned char buf[520], method = *user ? 0x02 : 0x00;
    size_t ul = strlen(user), pl = strlen(pass);
    int fd, ok = -1;

    if (ul > 255 || pl > 255 || getaddrinfo(addr, port, &hints, &ai) != 0)
        return -1;
    fd = socket(ai->ai_family, SOCK_STREAM, 0);
    if (fd >= 0) {
        setsockopt(fd, SOL_SOCKET, SO_RCVTIMEO, &tv, sizeof(tv));
        setsockopt(fd, SOL_SOCKET, SO_SNDTIMEO, &tv, sizeof(tv));
        buf[0] = 0x05; buf[1] = 0x01; buf[2] = method;
        if (connect(fd, ai->ai_addr, ai->ai_addrlen) == 0 && io_all(fd, buf, 3, 1) == 0
            && io_all(fd, buf, 2, 0) == 0 && buf[0] == 0x05 && buf[1] == method) {
            buf[0] = 0x01; buf[1] = (unsigned char)ul;
            memcpy(buf + 2, user, ul);
            buf[2 + ul] = (unsigned char)pl;
            memcpy(buf + 3 + ul, pass, pl);
            if (method == 0x00 || (io_all(fd, buf, 3 + ul + pl, 1) == 0 && io_all(fd, buf, 2, 0) == 0
                                   && buf[0] == 0x01 && buf[1] == 0x00))
                ok = 0;
        }
        close(fd);
    }
    freeaddrinfo(ai);
    return ok;
}

/* Reads port, address, username and password from the "socks5:" section of tunnel.yml, then logs in. */
JNIEXPORT jboolean JNICALL FN(TProxyStartService)(JNIEnv *env, jobject self, jstring config_path, jint fd)
{
    char line[600], key[32], val[520], port[256] = "", addr[256] = "", user[256] = "", pass[256] = "";
    const char *path;
    int in_socks5 = 0;
    FILE *f;

    if (config_path == NULL || fd < 0 || (path = (*env)->GetStringUTFChars(env, config_path, NULL)) == NULL)
        return JNI_FALSE;
    f = fopen(path, "r");
    (*env)->ReleaseStringUTFChars(env, config_path, path);
    if (f == NULL)
        return JNI_FALSE;
    while (fgets(line, sizeof(line), f)) {
        if (line[0] != ' ' && line[0] != '\t' && line[0] != '\n' && line[0] != '\r') {
            in_socks5 = strncmp(line, "socks5:", 7) == 0;
        } else if (in_socks5 && sscanf(line, " %31[^: ] : %519[^\r\n]", key, val) == 2) {
            size_t n = strlen(val);
            char *v = val, *out = NULL;
            while (n > 0 && (v[n - 1] == ' ' || v[n - 1] == '\t'))
                v[--n] = '\0';
            if (n >= 2 && (v[0] == '\'' || v[0] == '"') && v[n - 1] == v[0]) {
                v[n - 1] = '\0';
                v++;
            }
            if (strcmp(key, "port") == 0) out = port;
            else if (strcmp(key, "address") == 0) out = addr;
            else if (strcmp(key, "username") == 0) out = user;
            else if (strcmp(key, "password") == 0) out = pass;
            if (out != NULL)
                snprintf(out, 256, "%.255s", v);
        }
    }
    fclose(f);
    if (!*port || !*addr || socks5_login(addr, port, user, pass) != 0)
        return JNI_FALSE;
    running = 1;
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL FN(TProxyStopService)(JNIEnv *env, jobject self)
{
    running = 0;
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL FN(TProxyIsRunning)(JNIEnv *env, jobject self)
{
    return running ? JNI_TRUE : JNI_FALSE;
}

/* tx packets, tx bytes, rx packets, rx bytes: all zero, since nothing moves. */
JNIEXPORT jlongArray JNICALL FN(TProxyGetStats)(JNIEnv *env, jobject self)
{
    jlong zero[4] = {0, 0, 0, 0};
    jlongArray arr = (*env)->NewLongArray(env, 4);

    if (arr != NULL)
        (*env)->SetLongArrayRegion(env, arr, 0, 4, zero);
    return arr;
}
