/*
 * Stand-in for the audio mixer device and its driver, built as the native library
 * "AudioControl" that the audio control program loads.  This machine has no such device, so
 * the device is a plain text file (the -d argument), one register per line, "name value", with
 * "#" comments, and one "channel <id> play|record <name> <gain> <balance> <muted>" line per
 * application that has the device open.  Every value returned here comes from those registers;
 * they are read from the file and written back to it after every set call, so the file is the
 * device's state.  jniLoop stands in for the driver's signal handling: it takes changes that
 * another program made to the file and calls the program's *_cb methods for what changed.
 */
#include <jni.h>
#include <limits.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define JNIFN(type, name) \
	JNIEXPORT type JNICALL Java_com_sun_audiocontrol_SDtAudioControl_AudioControl_##name

#define MISSING		INT_MIN		/* register not in the file */
#define MAXCHAN		64
#define NAMELEN		64
#define MODE_PLAY	1
#define MODE_RECORD	2
#define AM_PLAY_GAIN	1
#define AM_RECORD_GAIN	2
#define AM_PLAY_BAL	16
#define AM_RECORD_BAL	32
#define STATUS_SLOTS	24

/* per direction status registers, in the order of their names below */
enum { S_OPEN, S_PAUSED, S_ACTIVE, S_ERROR, S_WAITING, S_SAMPLES, S_BUFFER_SIZE,
       S_PRECISION, S_ENCODING, S_SAMPLE_RATE, S_CHANNELS, S_COUNT };

enum { R_MIXER, R_PLAY_GAIN, R_RECORD_GAIN, R_MONITOR_GAIN, R_PLAY_BALANCE,
       R_RECORD_BALANCE, R_PLAY_MUTED, R_PLAY_AVAIL, R_PLAY_MOD, R_PLAY_PORT,
       R_RECORD_AVAIL, R_RECORD_MOD, R_RECORD_PORT, R_PLAY_EOF,
       R_PLAY_STATUS, R_RECORD_STATUS = R_PLAY_STATUS + S_COUNT,
       NREGS = R_RECORD_STATUS + S_COUNT };

static const char *reg_names[NREGS] = {
	"mixer", "play.gain", "record.gain", "monitor.gain", "play.balance",
	"record.balance", "play.muted", "play.avail", "play.mod", "play.port",
	"record.avail", "record.mod", "record.port", "play.eof",
	"play.open", "play.paused", "play.active", "play.error", "play.waiting",
	"play.samples", "play.buffer_size", "play.precision", "play.encoding",
	"play.sample_rate", "play.channels",
	"record.open", "record.paused", "record.active", "record.error", "record.waiting",
	"record.samples", "record.buffer_size", "record.precision", "record.encoding",
	"record.sample_rate", "record.channels"
};

/* mixer register values */
#define MIXER_NONE	-1
#define MIXER_OFF	0
#define MIXER_ON	1

/* port names by bit, the keys the program translates */
static const char *out_names[] = { "Built-in Speaker", "Headphone", "Line Out",
	"S/PDIF Output", "AUX1 Output", "AUX2 Output" };
static const char *in_names[] = { "Microphone", "Line In", "Internal CD", "S/PDIF Input",
	"AUX1 Input", "AUX2 Input", "Codec Loopback", "SunVTS Input" };
#define NOUT	(int)(sizeof(out_names) / sizeof(out_names[0]))
#define NIN	(int)(sizeof(in_names) / sizeof(in_names[0]))

typedef struct {
	int	id;
	int	mode;			/* MODE_PLAY or MODE_RECORD */
	char	name[NAMELEN];
	int	gain;
	int	balance;
	int	muted;
} channel_t;

typedef struct {
	int		reg[NREGS];
	int		nchan;
	channel_t	chan[MAXCHAN];
} device_t;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static device_t	dev;			/* the registers */
static device_t	reported;		/* what the callbacks last reported */
static int	have_dev = 0;		/* the device file was read */
static char	dev_path[PATH_MAX];
static char	*last_text = NULL;	/* file contents last read or written */
static int	debug = 0;
static int	sig_enabled = 1;
static int	sig_pending = 0;
static int	status_started = 0;	/* the status window made its first signal call */
static jclass	ac_class = NULL;

/* ---- the device file ---- */

static char *
read_file(const char *path)
{
	FILE	*fp = fopen(path, "r");
	char	*buf = NULL;
	size_t	len = 0, size = 0, n;

	if (fp == NULL)
		return (NULL);
	do {
		if (len + 4096 + 1 > size) {
			size = len + 4096 + 1;
			buf = realloc(buf, size);
		}
		n = fread(buf + len, 1, 4096, fp);
		len += n;
	} while (n > 0);
	fclose(fp);
	buf[len] = '\0';
	return (buf);
}

static void
parse_device(const char *text, device_t *d)
{
	const char	*line = text;
	char		buf[512], key[NAMELEN], word[NAMELEN];
	int		i;

	for (i = 0; i < NREGS; i++)
		d->reg[i] = MISSING;
	d->nchan = 0;
	while (*line != '\0') {
		size_t	len = strcspn(line, "\n");
		char	*hash;

		snprintf(buf, sizeof (buf), "%.*s", (int)(len < sizeof (buf) ? len :
		    sizeof (buf) - 1), line);
		line += len + (line[len] == '\n');
		if ((hash = strchr(buf, '#')) != NULL)
			*hash = '\0';
		if (sscanf(buf, "%63s %63s", key, word) != 2)
			continue;
		if (strcmp(key, "channel") == 0) {
			channel_t	*c = &d->chan[d->nchan];
			char		dir[16];

			if (d->nchan < MAXCHAN && sscanf(buf, "%*s %d %15s %63s %d %d %d",
			    &c->id, dir, c->name, &c->gain, &c->balance, &c->muted) == 6) {
				c->mode = strcmp(dir, "record") == 0 ? MODE_RECORD : MODE_PLAY;
				d->nchan++;
			}
			continue;
		}
		for (i = 0; i < NREGS; i++) {
			if (strcmp(key, reg_names[i]) != 0)
				continue;
			if (i == R_MIXER)
				d->reg[i] = strcmp(word, "on") == 0 ? MIXER_ON :
				    strcmp(word, "off") == 0 ? MIXER_OFF : MIXER_NONE;
			else
				d->reg[i] = atoi(word);
			break;
		}
	}
}

/* writes all registers back; the caller holds the lock */
static void
write_device(void)
{
	char	*text = malloc(NREGS * 48 + MAXCHAN * (NAMELEN + 64) + 128);
	size_t	len = 0;
	FILE	*fp;
	int	i;

	len += sprintf(text + len, "# audio device registers, written by the device stand-in\n");
	for (i = 0; i < NREGS; i++) {
		if (dev.reg[i] == MISSING)
			continue;
		if (i == R_MIXER)
			len += sprintf(text + len, "mixer %s\n", dev.reg[i] == MIXER_ON ? "on" :
			    dev.reg[i] == MIXER_OFF ? "off" : "none");
		else
			len += sprintf(text + len, "%s %d\n", reg_names[i], dev.reg[i]);
	}
	for (i = 0; i < dev.nchan; i++) {
		channel_t *c = &dev.chan[i];

		len += sprintf(text + len, "channel %d %s %s %d %d %d\n", c->id,
		    c->mode == MODE_RECORD ? "record" : "play", c->name, c->gain,
		    c->balance, c->muted);
	}
	if ((fp = fopen(dev_path, "w")) != NULL) {
		fputs(text, fp);
		fclose(fp);
	}
	free(last_text);
	last_text = text;
}

/* the registers changed: write them back and raise the signal; the caller holds the lock */
static void
changed(void)
{
	write_device();
	if (sig_enabled)
		sig_pending = 1;
}

/* ---- register access; the caller holds the lock ---- */

static int
value(int r)
{
	return (!have_dev || dev.reg[r] == MISSING ? -1 : dev.reg[r]);
}

static int
clamp(int v, int lo, int hi)
{
	return (v < lo ? lo : v > hi ? hi : v);
}

static int
port_reg(int mode, int play_reg, int record_reg)
{
	int	r = mode == MODE_PLAY ? play_reg : record_reg;
	int	known = mode == MODE_PLAY ? (1 << NOUT) - 1 : (1 << NIN) - 1;

	if (!have_dev || (mode != MODE_PLAY && mode != MODE_RECORD) || dev.reg[r] == MISSING)
		return (0);
	return (dev.reg[r] & known);
}

static channel_t *
find_chan(int id)
{
	int	i;

	for (i = 0; have_dev && i < dev.nchan; i++)
		if (dev.chan[i].id == id)
			return (&dev.chan[i]);
	return (NULL);
}

/* the channel's gain or balance that mode names, or NULL when it does not fit */
static int *
chan_value(channel_t *c, int mode)
{
	if (c == NULL)
		return (NULL);
	if ((mode == AM_PLAY_GAIN && c->mode == MODE_PLAY) ||
	    (mode == AM_RECORD_GAIN && c->mode == MODE_RECORD))
		return (&c->gain);
	if ((mode == AM_PLAY_BAL && c->mode == MODE_PLAY) ||
	    (mode == AM_RECORD_BAL && c->mode == MODE_RECORD))
		return (&c->balance);
	return (NULL);
}

static void
append(JNIEnv *env, jobject sb, const char *text)
{
	jclass		cls = (*env)->GetObjectClass(env, sb);
	jmethodID	mid = (*env)->GetMethodID(env, cls, "append",
			    "(Ljava/lang/String;)Ljava/lang/StringBuffer;");

	(*env)->CallObjectMethod(env, sb, mid, (*env)->NewStringUTF(env, text));
}

static void
no_device(char *msg, size_t size)
{
	snprintf(msg, size, "cannot open %s", dev_path);
}

static jobjectArray
string_array(JNIEnv *env, char **strs, int n)
{
	jclass		cls = (*env)->FindClass(env, "java/lang/String");
	jobjectArray	arr = (*env)->NewObjectArray(env, n, cls, NULL);
	int		i;

	for (i = 0; i < n; i++)
		(*env)->SetObjectArrayElement(env, arr, i, (*env)->NewStringUTF(env, strs[i]));
	return (arr);
}

static int
get_reg(int r)
{
	int	v;

	pthread_mutex_lock(&lock);
	v = value(r);
	pthread_mutex_unlock(&lock);
	return (v);
}

static jint
get_ports(int mode, int play_reg, int record_reg)
{
	int	v;

	pthread_mutex_lock(&lock);
	v = port_reg(mode, play_reg, record_reg);
	pthread_mutex_unlock(&lock);
	return (v);
}

static void
set_reg(int r, int v)
{
	pthread_mutex_lock(&lock);
	if (have_dev) {
		dev.reg[r] = v;
		changed();
	}
	pthread_mutex_unlock(&lock);
}

/* ---- the native methods ---- */

JNIFN(jboolean, jniInit)(JNIEnv *env, jclass cls, jstring path, jboolean dbg)
{
	const char	*p = (*env)->GetStringUTFChars(env, path, NULL);
	char		*text;
	jboolean	ok;

	pthread_mutex_lock(&lock);
	snprintf(dev_path, sizeof (dev_path), "%s", p);
	(*env)->ReleaseStringUTFChars(env, path, p);
	debug = dbg;
	ac_class = (*env)->NewGlobalRef(env, cls);
	if ((text = read_file(dev_path)) != NULL) {
		parse_device(text, &dev);
		reported = dev;
		free(last_text);
		last_text = text;
		have_dev = 1;
	}
	ok = have_dev && (dev.reg[R_MIXER] == MIXER_ON || dev.reg[R_MIXER] == MIXER_OFF);
	pthread_mutex_unlock(&lock);
	if (debug)
		fprintf(stderr, "(native) jniInit(%s): %s\n", dev_path,
		    have_dev ? (ok ? "mixer" : "no mixer") : "cannot open");
	return (ok);
}

JNIFN(jint, getPlayVol)(JNIEnv *env, jclass cls) { return (get_reg(R_PLAY_GAIN)); }
JNIFN(jint, getPlayBal)(JNIEnv *env, jclass cls) { return (get_reg(R_PLAY_BALANCE)); }
JNIFN(jint, getRecGain)(JNIEnv *env, jclass cls) { return (get_reg(R_RECORD_GAIN)); }
JNIFN(jint, getRecBal)(JNIEnv *env, jclass cls) { return (get_reg(R_RECORD_BALANCE)); }
JNIFN(jint, getMonGain)(JNIEnv *env, jclass cls) { return (get_reg(R_MONITOR_GAIN)); }

JNIFN(void, setPlayVol)(JNIEnv *env, jclass cls, jint v) { set_reg(R_PLAY_GAIN, clamp(v, 0, 100)); }
JNIFN(void, setPlayBal)(JNIEnv *env, jclass cls, jint v) { set_reg(R_PLAY_BALANCE, clamp(v, 0, 64)); }
JNIFN(void, setRecGain)(JNIEnv *env, jclass cls, jint v) { set_reg(R_RECORD_GAIN, clamp(v, 0, 100)); }
JNIFN(void, setRecBal)(JNIEnv *env, jclass cls, jint v) { set_reg(R_RECORD_BALANCE, clamp(v, 0, 64)); }
JNIFN(void, setMonGain)(JNIEnv *env, jclass cls, jint v) { set_reg(R_MONITOR_GAIN, clamp(v, 0, 100)); }
JNIFN(void, setPlayMuted)(JNIEnv *env, jclass cls, jboolean m) { set_reg(R_PLAY_MUTED, m ? 1 : 0); }

JNIFN(jboolean, getPlayMuted)(JNIEnv *env, jclass cls, jobject status)
{
	char	msg[PATH_MAX + 32] = "";
	int	v;

	pthread_mutex_lock(&lock);
	if (!have_dev)
		no_device(msg, sizeof (msg));
	v = value(R_PLAY_MUTED);
	pthread_mutex_unlock(&lock);
	if (msg[0] != '\0')
		append(env, status, msg);
	return (v == 1);
}

JNIFN(jboolean, getMixerMode)(JNIEnv *env, jclass cls)
{
	return (get_reg(R_MIXER) == MIXER_ON);
}

JNIFN(jstring, setMixerMode)(JNIEnv *env, jclass cls, jboolean on)
{
	char	msg[PATH_MAX + 64] = "SUCCESS";

	pthread_mutex_lock(&lock);
	if (!have_dev)
		no_device(msg, sizeof (msg));
	else if (dev.reg[R_MIXER] != MIXER_ON && dev.reg[R_MIXER] != MIXER_OFF)
		snprintf(msg, sizeof (msg), "device has no mixer");
	else if (!on && dev.nchan > 0)
		snprintf(msg, sizeof (msg), "device busy: %d application channel(s) open",
		    dev.nchan);
	else {
		dev.reg[R_MIXER] = on ? MIXER_ON : MIXER_OFF;
		changed();
	}
	pthread_mutex_unlock(&lock);
	return ((*env)->NewStringUTF(env, msg));
}

JNIFN(jboolean, supportsPlay)(JNIEnv *env, jclass cls)
{
	return (get_ports(MODE_PLAY, R_PLAY_AVAIL, R_RECORD_AVAIL) != 0);
}

JNIFN(jboolean, supportsRecord)(JNIEnv *env, jclass cls)
{
	return (get_ports(MODE_RECORD, R_PLAY_AVAIL, R_RECORD_AVAIL) != 0);
}

JNIFN(jobjectArray, getPortNames)(JNIEnv *env, jclass cls, jint mode)
{
	char	*names[32];
	int	avail = get_ports(mode, R_PLAY_AVAIL, R_RECORD_AVAIL), bit, n = 0;

	for (bit = 0; bit < 32; bit++)
		if (avail & (1 << bit))
			names[n++] = (char *)(mode == MODE_PLAY ? out_names[bit] : in_names[bit]);
	return (string_array(env, names, n));
}

JNIFN(jint, getAvailPorts)(JNIEnv *env, jclass cls, jint mode)
{
	return (get_ports(mode, R_PLAY_AVAIL, R_RECORD_AVAIL));
}

JNIFN(jint, getModPorts)(JNIEnv *env, jclass cls, jint mode)
{
	return (get_ports(mode, R_PLAY_MOD, R_RECORD_MOD));
}

JNIFN(jint, getActivePorts)(JNIEnv *env, jclass cls, jint mode)
{
	return (get_ports(mode, R_PLAY_PORT, R_RECORD_PORT));
}

JNIFN(void, setActivePorts)(JNIEnv *env, jclass cls, jint mode, jint bit, jboolean on)
{
	int	m, port;

	if (bit < 0 || bit > 31)
		return;
	m = 1 << bit;
	pthread_mutex_lock(&lock);
	if ((port_reg(mode, R_PLAY_AVAIL, R_RECORD_AVAIL) & m) &&
	    (port_reg(mode, R_PLAY_MOD, R_RECORD_MOD) & m)) {
		port = port_reg(mode, R_PLAY_PORT, R_RECORD_PORT);
		if (mode == MODE_PLAY)
			port = on ? port | m : port & ~m;
		else
			port = on ? m : port & ~m;	/* one input at a time */
		dev.reg[mode == MODE_PLAY ? R_PLAY_PORT : R_RECORD_PORT] = port;
		changed();
	}
	pthread_mutex_unlock(&lock);
}

JNIFN(jobjectArray, getChanList)(JNIEnv *env, jclass cls, jint mode, jobject status)
{
	char		entries[MAXCHAN][NAMELEN + 16], *strs[MAXCHAN];
	char		msg[PATH_MAX + 32] = "";
	int		i, n = 0;

	pthread_mutex_lock(&lock);
	if (!have_dev)
		no_device(msg, sizeof (msg));
	for (i = 0; have_dev && dev.reg[R_MIXER] == MIXER_ON && i < dev.nchan; i++) {
		if ((dev.chan[i].mode & mode) == 0)
			continue;
		snprintf(entries[n], sizeof (entries[n]), "ch %d %s", dev.chan[i].id,
		    dev.chan[i].name);
		strs[n] = entries[n];
		n++;
	}
	pthread_mutex_unlock(&lock);
	if (msg[0] != '\0')
		append(env, status, msg);
	return (string_array(env, strs, n));
}

JNIFN(jint, getChannelValue)(JNIEnv *env, jclass cls, jint chan, jint mode)
{
	int	*v, r;

	pthread_mutex_lock(&lock);
	v = chan_value(find_chan(chan), mode);
	r = v == NULL ? -1 : *v;
	pthread_mutex_unlock(&lock);
	return (r);
}

JNIFN(void, setChannelValue)(JNIEnv *env, jclass cls, jint chan, jint value, jint mode)
{
	int	*v;

	pthread_mutex_lock(&lock);
	if ((v = chan_value(find_chan(chan), mode)) != NULL) {
		*v = (mode == AM_PLAY_GAIN || mode == AM_RECORD_GAIN) ?
		    clamp(value, 0, 100) : clamp(value, 0, 64);
		changed();
	}
	pthread_mutex_unlock(&lock);
}

JNIFN(jboolean, getChannelMuted)(JNIEnv *env, jclass cls, jint chan, jobject status)
{
	char		msg[PATH_MAX + 32] = "";
	channel_t	*c;
	int		muted = 0;

	pthread_mutex_lock(&lock);
	if (!have_dev)
		no_device(msg, sizeof (msg));
	else if ((c = find_chan(chan)) == NULL)
		snprintf(msg, sizeof (msg), "unknown channel %d", chan);
	else
		muted = c->muted;
	pthread_mutex_unlock(&lock);
	if (msg[0] != '\0')
		append(env, status, msg);
	return (muted != 0);
}

JNIFN(void, setChannelMuted)(JNIEnv *env, jclass cls, jint chan, jboolean muted)
{
	channel_t	*c;

	pthread_mutex_lock(&lock);
	if ((c = find_chan(chan)) != NULL) {
		c->muted = muted ? 1 : 0;
		changed();
	}
	pthread_mutex_unlock(&lock);
}

/* seconds one buffer of the direction's registers holds, or -1 when they are missing */
static float
buffer_secs(int base)
{
	int	size = value(base + S_BUFFER_SIZE), rate = value(base + S_SAMPLE_RATE);
	int	chans = value(base + S_CHANNELS), prec = value(base + S_PRECISION);
	float	bytes_per_sec = (float)rate * chans * prec / 8;

	if (size < 0 || rate < 0 || chans < 0 || prec < 0)
		return (-1);
	return (bytes_per_sec > 0 ? size / bytes_per_sec : 0);
}

JNIFN(jfloatArray, getStatusInfo)(JNIEnv *env, jclass cls, jint chan, jobject status)
{
	float		s[STATUS_SLOTS];
	char		msg[PATH_MAX + 32] = "";
	channel_t	*c = NULL;
	jfloatArray	arr;
	int		i;

	for (i = 0; i < STATUS_SLOTS; i++)
		s[i] = -1;
	pthread_mutex_lock(&lock);
	if (!have_dev)
		no_device(msg, sizeof (msg));
	else if (chan != -1 && (c = find_chan(chan)) == NULL)
		snprintf(msg, sizeof (msg), "unknown channel %d", chan);
	else {
		s[0] = 0;
		for (i = S_OPEN; i <= S_WAITING; i++) {
			s[1 + i] = value(R_PLAY_STATUS + i);
			s[13 + i] = value(R_RECORD_STATUS + i);
		}
		s[6] = value(R_PLAY_EOF);
		s[7] = value(R_PLAY_STATUS + S_SAMPLES);
		s[8] = buffer_secs(R_PLAY_STATUS);
		s[18] = value(R_RECORD_STATUS + S_SAMPLES);
		s[19] = buffer_secs(R_RECORD_STATUS);
		for (i = 0; i < 4; i++) {
			s[9 + i] = value(R_PLAY_STATUS + S_PRECISION + i);
			s[20 + i] = value(R_RECORD_STATUS + S_PRECISION + i);
		}
		if (c != NULL && c->mode != MODE_PLAY)
			s[1] = 0;
		if (c != NULL && c->mode != MODE_RECORD)
			s[13] = 0;
	}
	pthread_mutex_unlock(&lock);
	if (msg[0] != '\0')
		append(env, status, msg);
	arr = (*env)->NewFloatArray(env, STATUS_SLOTS);
	(*env)->SetFloatArrayRegion(env, arr, 0, STATUS_SLOTS, s);
	return (arr);
}

JNIFN(void, enableSIGPOLL)(JNIEnv *env, jclass cls)
{
	pthread_mutex_lock(&lock);
	sig_enabled = 1;
	status_started = 1;
	pthread_mutex_unlock(&lock);
}

JNIFN(void, disableSIGPOLL)(JNIEnv *env, jclass cls)
{
	pthread_mutex_lock(&lock);
	sig_enabled = 0;
	status_started = 1;
	pthread_mutex_unlock(&lock);
}

JNIFN(void, mimicSIGPOLL)(JNIEnv *env, jclass cls)
{
	pthread_mutex_lock(&lock);
	sig_pending = 1;
	status_started = 1;
	pthread_mutex_unlock(&lock);
}

/* ---- the signal handler ---- */

static void
call_back(JNIEnv *env, const char *name, const char *sig, ...)
{
	jmethodID	mid = (*env)->GetStaticMethodID(env, ac_class, name, sig);
	va_list		ap;

	if (debug)
		fprintf(stderr, "(native) %s\n", name);
	if (mid != NULL) {
		va_start(ap, sig);
		(*env)->CallStaticVoidMethodV(env, ac_class, mid, ap);
		va_end(ap);
	}
	if ((*env)->ExceptionCheck(env))
		(*env)->ExceptionDescribe(env);		/* prints and clears it */
}

static void
int_cb(JNIEnv *env, const char *name, device_t *old, device_t *cur, int r)
{
	if (old->reg[r] != cur->reg[r])
		call_back(env, name, "(I)V", cur->reg[r] == MISSING ? -1 : cur->reg[r]);
}

static int
mask(device_t *d, int r)
{
	return (d->reg[r] == MISSING ? 0 : d->reg[r]);
}

static int
ports_differ(device_t *old, device_t *cur, int avail, int mod, int port)
{
	return (old->reg[avail] != cur->reg[avail] || old->reg[mod] != cur->reg[mod] ||
	    old->reg[port] != cur->reg[port]);
}

static int
chan_list_differs(device_t *old, device_t *cur)
{
	int	i;

	if (old->nchan != cur->nchan)
		return (1);
	for (i = 0; i < cur->nchan; i++)
		if (old->chan[i].id != cur->chan[i].id ||
		    old->chan[i].mode != cur->chan[i].mode ||
		    strcmp(old->chan[i].name, cur->chan[i].name) != 0)
			return (1);
	return (0);
}

/* calls back for every register that differs from what was last reported */
static void
handle_signal(JNIEnv *env, device_t *old, device_t *cur, int status)
{
	int	i, j;

	int_cb(env, "play_volume_cb", old, cur, R_PLAY_GAIN);
	int_cb(env, "play_balance_cb", old, cur, R_PLAY_BALANCE);
	int_cb(env, "record_gain_cb", old, cur, R_RECORD_GAIN);
	int_cb(env, "record_balance_cb", old, cur, R_RECORD_BALANCE);
	int_cb(env, "monitor_gain_cb", old, cur, R_MONITOR_GAIN);
	if (old->reg[R_PLAY_MUTED] != cur->reg[R_PLAY_MUTED])
		call_back(env, "play_muted_cb", "(Z)V", (jboolean)(cur->reg[R_PLAY_MUTED] == 1));
	if (old->reg[R_MIXER] != cur->reg[R_MIXER])
		call_back(env, "mixer_enabled_cb", "(Z)V", (jboolean)(cur->reg[R_MIXER] == MIXER_ON));
	if (ports_differ(old, cur, R_PLAY_AVAIL, R_PLAY_MOD, R_PLAY_PORT))
		call_back(env, "play_ports_cb", "(I)V", mask(cur, R_PLAY_PORT));
	if (ports_differ(old, cur, R_RECORD_AVAIL, R_RECORD_MOD, R_RECORD_PORT))
		call_back(env, "record_ports_cb", "(I)V", mask(cur, R_RECORD_PORT));
	if (chan_list_differs(old, cur))
		call_back(env, "chan_list_cb", "(I)V", cur->nchan);
	for (i = 0; i < cur->nchan; i++) {
		channel_t	*c = &cur->chan[i];
		int		play = c->mode == MODE_PLAY;

		for (j = 0; j < old->nchan && old->chan[j].id != c->id; j++)
			;
		if (j == old->nchan)
			continue;
		if (old->chan[j].gain != c->gain)
			call_back(env, "chan_slider_cb", "(III)V", c->id, c->gain,
			    play ? AM_PLAY_GAIN : AM_RECORD_GAIN);
		if (old->chan[j].balance != c->balance)
			call_back(env, "chan_slider_cb", "(III)V", c->id, c->balance,
			    play ? AM_PLAY_BAL : AM_RECORD_BAL);
		if (old->chan[j].muted != c->muted)
			call_back(env, "chan_muted_cb", "(IZ)V", c->id, (jboolean)(c->muted != 0));
	}
	if (status)
		call_back(env, "update_status_cb", "()V");
}

JNIFN(void, jniLoop)(JNIEnv *env, jclass cls)
{
	static device_t	old, cur;
	char		*text;
	int		pending, status;

	for (;;) {
		usleep(250000);
		pthread_mutex_lock(&lock);
		if (have_dev && (text = read_file(dev_path)) != NULL) {
			/* an empty read is a file being rewritten: take it next turn */
			if (text[0] != '\0' && strcmp(text, last_text) != 0) {
				/* another program changed the device */
				parse_device(text, &dev);
				free(last_text);
				last_text = text;
				if (sig_enabled)
					sig_pending = 1;
			} else
				free(text);
		}
		pending = sig_pending;
		sig_pending = 0;
		status = status_started;
		if (pending) {
			old = reported;
			cur = dev;
			reported = dev;
		}
		pthread_mutex_unlock(&lock);
		if (pending)
			handle_signal(env, &old, &cur, status);
	}
}
