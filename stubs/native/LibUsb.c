/*
 * Stand-in for the maker's native USB HID library (shuthid, shuthidAmd on Linux amd64)
 * behind brasanex.lib.LibUsb: the LibUsb natives only, standing in for one USB HID UPS.
 *
 * The UPS is the one of stubs/shutups/ShutUps.java, reached by USB instead of SHUT:
 * vendor 0x0463, product 0xFFFF, serial BX1000A0042, the same HID and report
 * descriptors, feature reports 1 to 7 built from its state, strings 1 to 3 (as
 * bytes) and set report of reports 3 (delays, horn) and 5 (battery test).
 * A matcher pair (vendor, product) takes the UPS when the vendor is its own and
 * the product is its own, 0 or 0xFFFF. The one handle is 1.
 */
#include <jni.h>
#include <pthread.h>
#include <string.h>
#include <sys/time.h>

#define VENDOR 0x0463
#define PRODUCT 0xFFFF
#define HANDLE 1

static const unsigned char REPORT_DESC[] = {
	0x05, 0x84, 0x09, 0x04, 0xA1, 0x01, /* UPS */
	0x09, 0x24, 0xA1, 0x02, /* PowerSummary */
	0x85, 0x01, 0x75, 0x08, 0x95, 0x01, 0x15, 0x00, 0x26, 0xFF, 0x00,
	0x09, 0xFD, 0xB1, 0x03, 0x09, 0xFE, 0xB1, 0x03, 0x09, 0xFF, 0xB1, 0x03, /* iManufacturer, iProduct, iSerialNumber */
	0x85, 0x02, 0x05, 0x85, 0x09, 0x66, 0x25, 0x64, 0xB1, 0x02, /* RemainingCapacity % */
	0x09, 0x68, 0x75, 0x10, 0x27, 0xFF, 0xFF, 0x00, 0x00, 0x66, 0x01, 0x10, 0xB1, 0x02, /* RunTimeToEmpty s */
	0x05, 0x84, 0x09, 0x35, 0x75, 0x08, 0x26, 0xFF, 0x00, 0x65, 0x00, 0xB1, 0x02, /* PercentLoad */
	0x85, 0x03, 0x09, 0x57, 0x09, 0x56, 0x75, 0x10, 0x95, 0x02, 0x15, 0xFF, 0x26, 0xFF, 0x7F,
	0x66, 0x01, 0x10, 0xB1, 0x02, /* DelayBeforeShutdown, DelayBeforeStartup s (-1: none) */
	0x09, 0x5A, 0x75, 0x08, 0x95, 0x01, 0x15, 0x01, 0x25, 0x03, 0x65, 0x00, 0xB1, 0x02, /* AudibleAlarmControl */
	0x09, 0x02, 0xA1, 0x02, 0x85, 0x04, /* PresentStatus */
	0x05, 0x85, 0x09, 0xD0, 0x09, 0x44, 0x09, 0x45, 0x09, 0x42, 0x09, 0x4B, /* ACPresent, Charging, Discharging, BelowRemainingCapLimit, NeedReplacement */
	0x05, 0x84, 0x09, 0x63, 0x09, 0x65, 0x09, 0x61, /* VoltageOutOfRange, Overload, Good */
	0x15, 0x00, 0x25, 0x01, 0x75, 0x01, 0x95, 0x08, 0xB1, 0x02, 0xC0, 0xC0,
	0x09, 0x10, 0xA1, 0x02, 0x85, 0x05, 0x09, 0x58, /* BatterySystem.Test */
	0x75, 0x08, 0x95, 0x01, 0x25, 0x07, 0xB1, 0x02, 0xC0,
	0x09, 0x16, 0xA1, 0x02, /* PowerConverter */
	0x09, 0x1A, 0xA1, 0x02, 0x85, 0x06, /* Input */
	0x09, 0x30, 0x75, 0x10, 0x26, 0xFF, 0x7F, 0x67, 0x21, 0xD1, 0xF0, 0x00, 0x55, 0x07, 0xB1, 0x02, /* Voltage V */
	0x09, 0x32, 0x66, 0x01, 0xF0, 0x55, 0x0F, 0xB1, 0x02, 0xC0, /* Frequency 0.1 Hz */
	0x09, 0x1C, 0xA1, 0x02, 0x85, 0x07, /* Output */
	0x09, 0x30, 0x67, 0x21, 0xD1, 0xF0, 0x00, 0x55, 0x07, 0xB1, 0x02,
	0x09, 0x32, 0x66, 0x01, 0xF0, 0x55, 0x0F, 0xB1, 0x02, 0xC0, 0xC0, 0xC0
};

/* HID 1.11, one report descriptor of REPORT_DESC's length */
static const unsigned char HID_DESC[] = { 0x09, 0x21, 0x11, 0x01, 0x00, 0x01, 0x22,
	sizeof(REPORT_DESC) & 0xFF, sizeof(REPORT_DESC) >> 8 };

/* bit sizes of the fields of each feature report, by report id */
static const int FIELDS[8][8] = { { 0 }, { 8, 8, 8 }, { 8, 16, 8 }, { 16, 16, 8 },
	{ 1, 1, 1, 1, 1, 1, 1, 1 }, { 8 }, { 16, 16 }, { 16, 16 } };
static const int NFIELDS[8] = { 0, 3, 3, 3, 8, 1, 2, 2 };

static const char *STRINGS[] = { "", "Brasanex", "SHUT UPS 1000", "BX1000A0042" };

/* state: input volts and 0.1 Hz, charge %, run time s, load %, horn (1 off, 2 on, 3 muted),
   HID test result (1 passed, 3 error, 4 aborted, 5 in progress, 6 none) */
static int inVolts = 230, inFreq = 500, capacity = 100, runTime = 1800, load = 35, horn = 2, testResult = 6;
static int outputOn = 1, opened;
static long long shutdownAt, startupAt, testEnd; /* ms, 0: none */
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static long long now(void) {
	struct timeval tv;
	gettimeofday(&tv, NULL);
	return (long long) tv.tv_sec * 1000 + tv.tv_usec / 1000;
}

/* runs the countdowns that are due */
static void update(void) {
	long long t = now();
	if (shutdownAt > 0 && t >= shutdownAt) {
		outputOn = 0;
		shutdownAt = 0;
	}
	if (startupAt > 0 && t >= startupAt) {
		outputOn = 1;
		startupAt = 0;
	}
	if (testEnd > 0 && t >= testEnd) {
		testResult = capacity < 20 ? 3 : 1;
		testEnd = 0;
	}
}

/* whole seconds left until the moment, -1 when none runs */
static int left(long long at, long long t) {
	return at == 0 ? -1 : (int) ((at - t + 999) / 1000);
}

static int reportSize(int id) {
	int i, bits = 0;
	for (i = 0; i < NFIELDS[id]; i++) bits += FIELDS[id][i];
	return 1 + (bits + 7) / 8;
}

/* fills r with report id (id first) from the state; returns its length */
static int buildReport(int id, unsigned char *r) {
	int v[8], i, b, pos = 8, onBattery = inVolts < 160 || inVolts > 280, size = reportSize(id);
	long long t = now();
	update();
	switch (id) {
	case 1: v[0] = 1; v[1] = 2; v[2] = 3; break;
	case 2: v[0] = capacity; v[1] = runTime; v[2] = outputOn ? load : 0; break;
	case 3: v[0] = left(shutdownAt, t); v[1] = left(startupAt, t); v[2] = horn; break;
	case 4:
		v[0] = inVolts > 0; v[1] = !onBattery && capacity < 100; v[2] = onBattery && outputOn;
		v[3] = capacity < 20; v[4] = testResult == 3; v[5] = onBattery; v[6] = outputOn && load > 100; v[7] = outputOn;
		break;
	case 5: v[0] = testResult; break;
	case 6: v[0] = inVolts; v[1] = inFreq; break;
	default: v[0] = outputOn ? 230 : 0; v[1] = outputOn ? (onBattery ? 500 : inFreq) : 0; break;
	}
	memset(r, 0, size);
	r[0] = id;
	for (i = 0; i < NFIELDS[id]; pos += FIELDS[id][i++]) {
		for (b = 0; b < FIELDS[id][i]; b++) {
			if (v[i] >> b & 1) r[(pos + b) / 8] |= 1 << (pos + b) % 8;
		}
	}
	return size;
}

/* takes the writable fields of report 3 (delays, horn) or 5 (battery test) */
static int takeReport(const unsigned char *r, int len) {
	int id = r[0], v[3] = { 0, 0, 0 }, i, b, pos = 8;
	long long t = now();
	if ((id != 3 && id != 5) || len < reportSize(id)) return 0;
	for (i = 0; i < NFIELDS[id]; pos += FIELDS[id][i++]) {
		for (b = 0; b < FIELDS[id][i]; b++) v[i] |= (r[(pos + b) / 8] >> (pos + b) % 8 & 1) << b;
	}
	if (id == 3) {
		shutdownAt = v[0] >= 0x8000 ? 0 : t + v[0] * 1000LL;
		startupAt = v[1] >= 0x8000 ? 0 : t + v[1] * 1000LL;
		if (v[2] >= 1 && v[2] <= 3) horn = v[2];
		update();
	} else if (v[0] == 1 || v[0] == 2) { /* quick or deep test */
		testResult = 5;
		testEnd = t + (v[0] == 1 ? 10000 : 60000);
	} else if (v[0] == 3 && testResult == 5) {
		testResult = 4;
		testEnd = 0;
	}
	return 1;
}

/* does one of the count (vendor, product) pairs take the UPS? */
static int matches(JNIEnv *env, jshortArray matchers, jint count) {
	jshort m[64];
	int i, n = (*env)->GetArrayLength(env, matchers) / 2;
	if (count < n) n = count;
	if (n > 32) n = 32;
	(*env)->GetShortArrayRegion(env, matchers, 0, n * 2, m);
	for (i = 0; i < n; i++) {
		int pid = m[2 * i + 1] & 0xFFFF;
		if ((m[2 * i] & 0xFFFF) == VENDOR && (pid == 0 || pid == 0xFFFF || pid == PRODUCT)) return 1;
	}
	return 0;
}

/* copies len bytes of src into data (at most length and the array's size); returns the count */
static jint copyOut(JNIEnv *env, jbyteArray data, jint length, const void *src, int len) {
	int n = (*env)->GetArrayLength(env, data);
	if (length < n) n = length;
	if (len < n) n = len;
	(*env)->SetByteArrayRegion(env, data, 0, n, (const jbyte *) src);
	return n;
}

JNIEXPORT jlong JNICALL Java_brasanex_lib_LibUsb_open(JNIEnv *env, jobject o, jshortArray vidPid, jint sum) {
	if (!matches(env, vidPid, sum)) return 0;
	opened = 1;
	return HANDLE;
}

JNIEXPORT void JNICALL Java_brasanex_lib_LibUsb_close(JNIEnv *env, jobject o, jlong handle) {
	if (handle == HANDLE) opened = 0;
}

JNIEXPORT jshort JNICALL Java_brasanex_lib_LibUsb_getVendorId(JNIEnv *env, jobject o, jlong handle) {
	return handle == HANDLE && opened ? (jshort) VENDOR : 0;
}

JNIEXPORT jshort JNICALL Java_brasanex_lib_LibUsb_getProductId(JNIEnv *env, jobject o, jlong handle) {
	return handle == HANDLE && opened ? (jshort) PRODUCT : 0;
}

JNIEXPORT jint JNICALL Java_brasanex_lib_LibUsb_getHidDesc(JNIEnv *env, jobject o, jlong handle, jbyteArray data, jint length) {
	if (handle != HANDLE || !opened) return -1;
	return copyOut(env, data, length, HID_DESC, sizeof(HID_DESC));
}

JNIEXPORT jint JNICALL Java_brasanex_lib_LibUsb_getReportDesc(JNIEnv *env, jobject o, jlong handle, jbyteArray data, jint length) {
	if (handle != HANDLE || !opened) return -1;
	return copyOut(env, data, length, REPORT_DESC, sizeof(REPORT_DESC));
}

/* type 2: feature report number index */
JNIEXPORT jint JNICALL Java_brasanex_lib_LibUsb_getReport(JNIEnv *env, jobject o, jlong handle, jint type, jint index,
		jbyteArray data, jint length) {
	unsigned char r[16];
	int n;
	if (handle != HANDLE || !opened || type != 2 || index <= 0 || index > 7) return -1;
	pthread_mutex_lock(&lock);
	n = buildReport(index, r);
	pthread_mutex_unlock(&lock);
	return copyOut(env, data, length, r, n);
}

JNIEXPORT jint JNICALL Java_brasanex_lib_LibUsb_setReport(JNIEnv *env, jobject o, jlong handle, jint type, jint index,
		jbyteArray data, jint length) {
	unsigned char r[16];
	int ok;
	if (handle != HANDLE || !opened || type != 2 || length <= 0 || length > 16
			|| (*env)->GetArrayLength(env, data) < length) return -1;
	(*env)->GetByteArrayRegion(env, data, 0, length, (jbyte *) r);
	if (r[0] != index) return -1;
	pthread_mutex_lock(&lock);
	ok = takeReport(r, length);
	pthread_mutex_unlock(&lock);
	return ok ? length : -1;
}

JNIEXPORT jint JNICALL Java_brasanex_lib_LibUsb_getIndexString(JNIEnv *env, jobject o, jlong handle, jint index,
		jbyteArray bytes, jint length) {
	if (handle != HANDLE || !opened || index <= 0 || index > 3) return -1;
	return copyOut(env, bytes, length, STRINGS[index], strlen(STRINGS[index]));
}

/* puts the UPS (vendor id, serial number) in devices[0] when a matcher takes it */
JNIEXPORT jint JNICALL Java_brasanex_lib_LibUsb_findUsb(JNIEnv *env, jobject o, jobjectArray devices, jint maxCount,
		jshortArray matchers, jint length) {
	jclass c = (*env)->FindClass(env, "brasanex/serial/xcp/XCPDeviceData");
	jobject d;
	if (c == NULL || maxCount < 1 || (*env)->GetArrayLength(env, devices) < 1 || !matches(env, matchers, length)) return 0;
	d = (*env)->GetObjectArrayElement(env, devices, 0);
	if (d == NULL) {
		d = (*env)->AllocObject(env, c);
		(*env)->SetObjectArrayElement(env, devices, 0, d);
	}
	(*env)->SetIntField(env, d, (*env)->GetFieldID(env, c, "vendorId", "I"), VENDOR);
	(*env)->SetObjectField(env, d, (*env)->GetFieldID(env, c, "serialNumber", "Ljava/lang/String;"),
		(*env)->NewStringUTF(env, STRINGS[3]));
	return 1;
}

/* opens the UPS when it has the vendor, the product (0 or 0xFFFF: any) and the serial ("": any) */
JNIEXPORT jlong JNICALL Java_brasanex_lib_LibUsb_openUsb(JNIEnv *env, jobject o, jint vid, jint pid, jstring serial,
		jshortArray matchers, jint length) {
	int same = 1;
	pid &= 0xFFFF;
	if ((vid & 0xFFFF) != VENDOR || (pid != 0 && pid != 0xFFFF && pid != PRODUCT) || !matches(env, matchers, length))
		return 0;
	if (serial != NULL) {
		const char *s = (*env)->GetStringUTFChars(env, serial, NULL);
		same = s[0] == 0 || strcmp(s, STRINGS[3]) == 0;
		(*env)->ReleaseStringUTFChars(env, serial, s);
	}
	if (!same) return 0;
	opened = 1;
	return HANDLE;
}
