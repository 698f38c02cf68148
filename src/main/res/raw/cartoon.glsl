precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform vec3 iResolution;
const vec3 LUMA = vec3(0.299, 0.587, 0.114);
void main() {
    vec2 d = 1.0 / iResolution.xy;
    vec3 c = texture2D(iChannel0, texCoord).rgb;
    float l = dot(texture2D(iChannel0, texCoord - vec2(d.x, 0.0)).rgb, LUMA);
    float r = dot(texture2D(iChannel0, texCoord + vec2(d.x, 0.0)).rgb, LUMA);
    float t = dot(texture2D(iChannel0, texCoord - vec2(0.0, d.y)).rgb, LUMA);
    float b = dot(texture2D(iChannel0, texCoord + vec2(0.0, d.y)).rgb, LUMA);
    float edge = step(0.1, length(vec2(r - l, b - t)));
    vec3 q = floor(c * 4.0 + 0.5) / 4.0;
    gl_FragColor = vec4(q * (1.0 - edge), 1.0);
}
