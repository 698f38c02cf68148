precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform vec3 iResolution;
void main() {
    vec2 size = 16.0 / iResolution.xy;
    gl_FragColor = texture2D(iChannel0, (floor(texCoord / size) + 0.5) * size);
}
