precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
void main() {
    vec4 c = texture2D(iChannel0, texCoord);
    gl_FragColor = vec4(1.0 - c.rgb, 1.0);
}
