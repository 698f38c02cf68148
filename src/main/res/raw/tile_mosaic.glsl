precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform vec3 iResolution;
uniform float maxTileSize;
uniform float borderSize;
void main() {
    vec2 px = texCoord * iResolution.xy;
    vec2 cell = floor(px / maxTileSize);
    vec2 local = px - cell * maxTileSize;
    vec3 c = texture2D(iChannel0, (cell + 0.5) * maxTileSize / iResolution.xy).rgb;
    if (local.x < borderSize || local.y < borderSize) c = vec3(0.0);
    gl_FragColor = vec4(c, 1.0);
}
