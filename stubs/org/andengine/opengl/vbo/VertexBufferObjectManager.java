package org.andengine.opengl.vbo;

/** Stand-in for AndEngine's VertexBufferObjectManager, which keeps the buffers that shapes draw from; nothing here needs keeping. */
public class VertexBufferObjectManager {
}
