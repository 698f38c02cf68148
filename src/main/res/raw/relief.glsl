precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform vec3 iResolution;
const vec3 LUMA = vec3(0.299, 0.587, 0.114);
void main() {
    vec2 d = 1.0 / iResolution.xy;
    vec3 a = texture2D(iChannel0, texCoord - d).rgb;
    vec3 b = texture2D(iChannel0, texCoord + d).rgb;
    float v = dot(b - a, LUMA) + 0.5;
    gl_FragColor = vec4(vec3(v), 1.0);
}
