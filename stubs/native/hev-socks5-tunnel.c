/* Stand-in for the native hev-socks5-tunnel library (JNI for TunnelNative): logs in to the local SOCKS5 server, moves no packets. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <netdb.h>
#include <sys/socket.h>
#include <sys/time.h>

#define FN(name) Java_com_lanlenix_optispace_net_TunnelNative_##name

static volatile int running;

/* Copies the value of "key:" in the socks5 section of the YAML text (which starts with a newline), unquoted. */
static int yaml_get(const char *yml, const char *key, char *out, size_t cap)
{
    const char *p = strstr(yml, "\nsocks5:");
    size_t klen = strlen(key);
    if (p)
        p += 8;
    while (p && *p) {
        const char *line = *p == '\n' ? p + 1 : p;
        if (*line != ' ' && *line != '\t' && *line != '\n' && *line != '\0')
            return -1; /* left the section */
        while (*line == ' ' || *line == '\t')
            line++;
        const char *end = strchr(line, '\n');
        if (!end)
            end = line + strlen(line);
        if (strncmp(line, key, klen) == 0 && line[klen] == ':') {
            const char *v = line + klen + 1;
            while (v < end && (*v == ' ' || *v == '\t'))
                v++;
            const char *e = end;
            while (e > v && (e[-1] == ' ' || e[-1] == '\r' || e[-1] == '\t'))
                e--;
            if (e - v >= 2 && (*v == '\'' || *v == '"') && e[-1] == *v) {
                v++;
                e--;
            }
            if ((size_t)(e - v) >= cap)
                return -1;
            memcpy(out, v, e - v);
            out[e - v] = '\0';
            return 0;
        }
        p = *end ? end : NULL;
    }
    return -1;
}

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

/* RFC 1928 greeting plus RFC 1929 login against the configured server; 0 on success. */
static int socks5_login(const char *addr, const char *port, const char *user, const char *pass)
{
    struct addrinfo hints = {0}, *ai = NULL;
    struct timeval tv = {5, 0};
    unsigned char buf[520];
    size_t ul = strlen(user), pl = strlen(pass);
    int fd, ok = -1;

    if (ul > 255 || pl > 255)
        return -1;
    hints.ai_socktype = SOCK_STREAM;
    hints.ai_flags = AI_NUMERICHOST | AI_NUMERICSERV;
    if (getaddrinfo(addr, port, &hints, &ai) != 0)
        return -1;
    fd = socket(ai->ai_family, SOCK_STREAM, 0);
    if (fd >= 0) {
        setsockopt(fd, SOL_SOCKET, SO_RCVTIMEO, &tv, sizeof(tv));
        setsockopt(fd, SOL_SOCKET, SO_SNDTIMEO, &tv, sizeof(tv));
        if (connect(fd, ai->ai_addr, ai->ai_addrlen) == 0) {
            unsigned char method = ul ? 0x02 : 0x00;
            buf[0] = 0x05; buf[1] = 0x01; buf[2] = method;
            if (io_all(fd, buf, 3, 1) == 0 && io_all(fd, buf, 2, 0) == 0 && buf[0] == 0x05 && buf[1] == method) {
                if (method == 0x00) {
                    ok = 0;
                } else {
                    buf[0] = 0x01; buf[1] = (unsigned char)ul;
                    memcpy(buf + 2, user, ul);
                    buf[2 + ul] = (unsigned char)pl;
                    memcpy(buf + 3 + ul, pass, pl);
                    if (io_all(fd, buf, 3 + ul + pl, 1) == 0 && io_all(fd, buf, 2, 0) == 0 && buf[0] == 0x01 && buf[1] == 0x00)
                        ok = 0;
                }
            }
        }
        close(fd);
    }
    freeaddrinfo(ai);
    return ok;
}

JNIEXPORT jboolean JNICALL FN(TProxyStartService)(JNIEnv *env, jobject self, jstring config_path, jint fd)
{
    char yml[16384], port[16], addr[256], user[256] = "", pass[256] = "";
    const char *path;
    size_t n;
    FILE *f;

    (void)self;
    if (config_path == NULL || fd < 0)
        return JNI_FALSE;
    path = (*env)->GetStringUTFChars(env, config_path, NULL);
    if (path == NULL)
        return JNI_FALSE;
    f = fopen(path, "r");
    (*env)->ReleaseStringUTFChars(env, config_path, path);
    if (f == NULL)
        return JNI_FALSE;
    yml[0] = '\n';
    n = fread(yml + 1, 1, sizeof(yml) - 2, f);
    fclose(f);
    yml[n + 1] = '\0';
    if (yaml_get(yml, "port", port, sizeof(port)) != 0 || yaml_get(yml, "address", addr, sizeof(addr)) != 0)
        return JNI_FALSE;
    yaml_get(yml, "username", user, sizeof(user));
    yaml_get(yml, "password", pass, sizeof(pass));
    if (socks5_login(addr, port, user, pass) != 0)
        return JNI_FALSE;
    running = 1;
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL FN(TProxyStopService)(JNIEnv *env, jobject self)
{
    (void)env; (void)self;
    running = 0;
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL FN(TProxyIsRunning)(JNIEnv *env, jobject self)
{
    (void)env; (void)self;
    return running ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jlongArray JNICALL FN(TProxyGetStats)(JNIEnv *env, jobject self)
{
    jlong zero[4] = {0, 0, 0, 0}; /* tx packets, tx bytes, rx packets, rx bytes */
    jlongArray arr = (*env)->NewLongArray(env, 4);

    (void)self;
    if (arr != NULL)
        (*env)->SetLongArrayRegion(env, arr, 0, 4, zero);
    return arr;
}
