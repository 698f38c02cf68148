precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform float crackRange;
uniform int shardsCount;
uniform float randomA;
uniform float randomB;
uniform float randomC;
void main() {
    vec2 p = texCoord - 0.5;
    float n = float(shardsCount);
    float angle = atan(p.y, p.x) + 3.14159265;
    float shard = floor(angle / 6.2831853 * n);
    float seed = fract(sin(shard * 12.9898 + randomA * 78.233) * 43758.5453);
    vec2 offset = vec2(randomB - 0.5, randomC - 0.5) * 0.04 * seed;
    vec2 uv = length(p) < crackRange ? texCoord + offset : texCoord;
    float lineDist = abs(fract(angle / 6.2831853 * n) - 0.5);
    vec3 c = texture2D(iChannel0, clamp(uv, 0.0, 1.0)).rgb;
    if (lineDist > 0.48 && length(p) < crackRange) c = vec3(1.0);
    gl_FragColor = vec4(c, 1.0);
}
