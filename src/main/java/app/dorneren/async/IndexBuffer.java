package app.dorneren.async;

import java.nio.Buffer;
import java.nio.IntBuffer;

/**
 * Reusable index buffer that grows when more indices are requested than it can hold.
 */
public class IndexBuffer implements Releasable {
	public IntBuffer buffer;
	
	/**
	 * Creates a new instance with room for 10240 indices.
	 */
	public IndexBuffer() {
		resize(10240);
	}
	
	/**
	 * Results in a (new) buffer being allocated if more indices than the current capacity
	 * are requested. The buffer is then cleared and limited to the requested count.
	 * 
	 * @param indices The number of indices needed.
	 */
	public void resize(int indices) {
		// Grows only. A smaller request keeps the larger buffer and lowers the limit. Old contents
		// are never copied, and clear() does not zero them.
		if (buffer == null || indices > buffer.capacity()) {
			buffer = IntBuffer.allocate(indices);
		}
		((Buffer) buffer).clear();
		((Buffer) buffer).limit(indices);
		((Buffer) buffer).position(0);
	}
	
	/**
	 * Does nothing; the heap buffer needs no explicit release.
	 */
	@Override
	public void close () {
	}
}
