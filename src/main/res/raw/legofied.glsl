precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform float blockSize;
void main() {
    vec2 cell = floor(texCoord / blockSize);
    vec2 center = (cell + 0.5) * blockSize;
    vec3 c = texture2D(iChannel0, center).rgb;
    float d = length((texCoord - center) / blockSize);
    float stud = 1.0 - 0.25 * smoothstep(0.25, 0.3, d) * (1.0 - smoothstep(0.3, 0.35, d));
    gl_FragColor = vec4(c * stud, 1.0);
}
