/*
 * Creates JSON parsers for byte streams and strings, and byte-stream generators, all sharing the
 * feature masks, root symbol tables and buffer-pool policy set in the constructor. Each create
 * method first builds a BufferContext through createIOContext, which takes its pool from
 * getBufferRecycler, then hands the context, features and symbol tables to the parser or
 * generator. The default masks are computed once in the static block, and both constructors copy
 * them unchanged.
 */
package app.codec;

import com.google.android.gms.internal.play_billing.j3_2;

import he.StreamParser;

import app.json.util.BufferContext;
import app.json.util.ResourceKey;
import app.json.util.SerializableText;

import le.ByteStreamBootstrapper;
import le.ByteStreamGenerator;
import le.ReaderParser;
import le.StreamGenerator;

import me.ByteSymbolTable;
import me.CharSymbolTable;
import me.SymbolTableInfo;

import app.shared.TaggedAdapter;

import oe.BufferPool;
import oe.RecyclerHolder;
import oe.SeparatorDefaults;

import x.LineStyleMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

public class JsonStreamFactory extends StreamFactoryBase {
	public static final int DEFAULT_FORMAT_FEATURES;
	public static final int DEFAULT_GENERATOR_FEATURES;
	public static final SerializableText DEFAULT_ROOT_SEPARATOR;
	public static final int DEFAULT_PARSER_FEATURES;
	/**
	 * Root symbol tables: the byte-stream parser receives both directly, while each string parser
	 * gets a child table derived from symbolCanonicalizer.
	 */
	public final transient CharSymbolTable symbolCanonicalizer;
	public final transient ByteSymbolTable byteSymbolCanonicalizer;
	public final int formatFeatures;
	public final int parserFeatures;
	public final AttachImageViewModel encoding;
	public FileExtensions codec;
	public final int generatorFeatures;

	public final char quoteChar;
	public final SerializableText rootSeparator;
	public JsonStreamFactory() {
		this(null);
	}
	public JsonStreamFactory(com.fasterxml.jackson.databind.a_2 fileExtensions) {
		// symbol tables are seeded from the current time
		long currentTimeMillis = System.currentTimeMillis();
		// Since + binds tighter than |, the seed is (low word + high word) | 1 and is always odd;
		// for millis 0x100000002 the sum is 2 + 1 = 3, giving seed 3.
		this.symbolCanonicalizer = new CharSymbolTable((int) currentTimeMillis + (int) (currentTimeMillis >>> 32) | 1);
		long currentTimeMillis2 = System.currentTimeMillis();
		this.byteSymbolCanonicalizer = new ByteSymbolTable((int) currentTimeMillis2 + (int) (currentTimeMillis2 >>> 32) | 1);
		int i6 = DEFAULT_PARSER_FEATURES;
		int i7 = DEFAULT_GENERATOR_FEATURES;
		int i8 = DEFAULT_FORMAT_FEATURES;
		SerializableText j6 = DEFAULT_ROOT_SEPARATOR;
		this.parserFeatures = i6;
		this.generatorFeatures = i7;
		this.formatFeatures = i8;
		this.rootSeparator = j6;
		this.codec = fileExtensions;
		this.quoteChar = '\"';
		this.encoding = AttachImageViewModel.DEFAULT;
	}

	static {
		// Each mask is the OR of the mask bits of the enabledByDefault members, so an enum with
		// none enabled yields 0.
		FeatureFlag[] values = FeatureFlag.values();
		int i7 = 0;
		for (FeatureFlag featureFlag : values) {
			if (featureFlag.enabledByDefault)
				i7 |= featureFlag.mask;
		}
		DEFAULT_GENERATOR_FEATURES = i7;
		int i8 = 0;
		ExchangeTokenTask[] values2 = ExchangeTokenTask.values();
		int i10 = 0;
		for (ExchangeTokenTask exchangeTokenTask  : values2) {
			if (exchangeTokenTask.enabledByDefault)
				i10 |= exchangeTokenTask.mask;
		}
		DEFAULT_FORMAT_FEATURES = i10;
		// Parser defaults come from the values of LineStyleMapper.ordinals(5), each mapped through
		// j3_2.b and ORed; a zero value throws a NullPointerException through throw null.
		int[] iArr = LineStyleMapper.ordinals(5);
		for (int i13 : iArr) {
			if (i13 == 0) {
				throw null;
			}
			i8 |= j3_2.b(i13);
		}
		DEFAULT_PARSER_FEATURES = i8;
		DEFAULT_ROOT_SEPARATOR = SeparatorDefaults.ROOT_SEPARATOR;
	}
	public final StreamParser createStreamParser(InputStream in) {
		// On failure the stream is closed only when the context reports resourceManaged, a close
		// failure is attached as suppressed, and the original exception is rethrown unchanged,
		// even when checked.
		BufferContext ctxt = createIOContext(new ResourceKey(true, in), false);
		try {
			return new ByteStreamBootstrapper(ctxt, in).constructParser(this.generatorFeatures, this.codec, byteSymbolCanonicalizer, symbolCanonicalizer, this.parserFeatures);
		} catch (IOException | RuntimeException e) {
			if (ctxt.resourceManaged) {
				try {
					in.close();
				} catch (Exception e2) {
					e.addSuppressed(e2);
				}
			}
			throw sneakyThrow(e);
		}
	}

	public final ReaderParser createStringParser(String content) {
		int i6 = this.parserFeatures;
		CharSymbolTable canonicalize = this.symbolCanonicalizer;
		int length = content.length();
		// Strings of up to 32768 chars are copied into a pooled char buffer stored on the context
		// and parsed in place; a 32769-char string is read through a StringReader instead.
		if (length <= 32768) {
			BufferContext ctxt = createIOContext(new ResourceKey(true, content), true);
			BufferContext.checkNotAllocated(ctxt.charBuffer);
			char[] b6 = ctxt.bufferRecycler.allocCharBuffer(0, length);
			ctxt.charBuffer = b6;
			content.getChars(0, length, b6, 0);
			int i7 = ReaderParser.FEATURE_FLAGS;
			// Each parser gets its own child symbol table built from the root with the parser
			// features, the root's hash seed and the root's current tableInfo.
			return new ReaderParser(ctxt, this.generatorFeatures, this.codec, new CharSymbolTable(canonicalize, i6, canonicalize.hashSeed, (SymbolTableInfo) canonicalize.tableInfo.get()), b6, length);
		}
		StringReader reader = new StringReader(content);
		BufferContext readerCtxt = createIOContext(new ResourceKey(true, reader), false);
		int i8 = ReaderParser.FEATURE_FLAGS;
		return new ReaderParser(readerCtxt, this.generatorFeatures, reader, this.codec, new CharSymbolTable(canonicalize, i6, canonicalize.hashSeed, (SymbolTableInfo) canonicalize.tableInfo.get()));
	}

	public final StreamGenerator createStreamGenerator(OutputStream out) {
		BufferContext ctxt = createIOContext(new ResourceKey(true, out), false);
		ctxt.pendingCount = 1;
		// The separator is replaced only when rootSeparator is not the same object as the default,
		// compared by identity.
		ByteStreamGenerator generator = new ByteStreamGenerator(ctxt, this.formatFeatures, out, this.quoteChar);
		SerializableText serializableString = this.rootSeparator;
		if (DEFAULT_ROOT_SEPARATOR != serializableString) {
			generator.rootSeparator = serializableString;
		}
		return generator;
	}

	/**
	 * Shared by all three create methods, so every context gets its pool from getBufferRecycler
	 * and the factory's encoding.
	 */
	public final BufferContext createIOContext(ResourceKey objectSource, boolean charBuffer) {
		return new BufferContext(this.encoding, getBufferRecycler(), objectSource, charBuffer);
	}

	// reuses a per-thread pool when feature bit 4 is set
	public final BufferPool getBufferRecycler() {
		// The per-thread pool is held through a SoftReference, so it can be reclaimed under memory
		// pressure and is rebuilt on the next call; without the feature each call makes a fresh
		// pool.
		if (j3_2.a(4, this.parserFeatures)) {
			SoftReference<BufferPool> softRef2 = (SoftReference<BufferPool>) RecyclerHolder.threadRecyclers.get();
			BufferPool bufferRecycler = softRef2 == null ? null : softRef2.get();
			if (bufferRecycler == null) {
				BufferPool bufferRecycler2 = new BufferPool();
				TaggedAdapter taggedAdapter = RecyclerHolder.referenceTracker;
				SoftReference<BufferPool> softRef3;
				// When a tracker exists, the new reference is registered in its map against its
				// queue, and references already cleared are drained from the queue and removed
				// from the map.
				if (taggedAdapter != null) {
					softRef3 = new SoftReference<>(bufferRecycler2, (ReferenceQueue<BufferPool>) taggedAdapter.secondary);
					ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) taggedAdapter.primary;
					concurrentHashMap.put(softRef3, Boolean.TRUE);
					while (true) {
						SoftReference<BufferPool> softRef4 = (SoftReference<BufferPool>) ((ReferenceQueue<?>) taggedAdapter.secondary).poll();
						if (softRef4 == null) {
							break;
						}
						concurrentHashMap.remove(softRef4);
					}
				} else {
					softRef3 = new SoftReference<>(bufferRecycler2);
				}
				RecyclerHolder.threadRecyclers.set(softRef3);
				return bufferRecycler2;
			}
			return bufferRecycler;
		}
		return new BufferPool();
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
